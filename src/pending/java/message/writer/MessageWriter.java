/*
 * Streams the entries of a field map into a ChannelStateListener in protobuf wire format,
 * interleaved with other output. Each writeFieldsBefore call writes the pending entries whose
 * field number is below the given one, advancing the iterator in source, while current holds the
 * next unwritten entry. writeFieldsBefore reads source as an Iterator and current as a Map.Entry,
 * which the SectionViewModel constructor sets up. messageSetWire switches non-repeated message
 * fields to message-set framing.
 */
package message.writer;

import kotlinx.coroutines.CoroutineDispatcher;

import R.ChannelInfoContinuation;

import app.security.ToggleFavoriteContinuation;

import com.normedex.lib.api.JsonParser;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import codec.AdEventSink;
import codec.AllAdsCompletedEvent;
import codec.ChannelStateListener;
import codec.EntrySet;
import codec.FieldDescriptor;
import codec.FieldType;
import codec.SectionViewModel;
import codec.WireType;

public final class MessageWriter {
  public Object parser;
  public Object current;
  public final Object source;
  public final boolean messageSetWire;

  public MessageWriter(CoroutineDispatcher manager, ToggleFavoriteContinuation deserializer, boolean isApp, JsonParser extensionRegistry) {
    source = manager;
    current = deserializer;
    messageSetWire = isApp;
    parser = extensionRegistry;
  }

  public MessageWriter(SectionViewModel fieldMap) {
    AdEventSink entrySet = fieldMap.sink;
    if (entrySet.reversed) {
      source = new ChannelInfoContinuation(((EntrySet)entrySet.roll.entries()).iterator(), 2);
    } else {
      source = ((EntrySet)entrySet.roll.entries()).iterator();
    }
    // Primes current with the first entry. An empty map leaves it null, so every later call writes
    // nothing.
    if (((Iterator)source).hasNext()) {
      current = (Map.Entry) ((Iterator)source).next();
    }
    // Writers built from a field map always use ordinary field encoding.
    messageSetWire = false;
  }

  public final void writeFieldsBefore(final int fieldNumber, final ChannelStateListener output) {
    // Stops at the first entry whose number is not below fieldNumber. With pending numbers 3, 7
    // and 12, a call with 8 writes 3 and 7 and keeps 12 for a later call.
    while (current != null && ((FieldDescriptor) ((Map.Entry)current).getKey()).number < fieldNumber) {
      final FieldDescriptor descriptor = (FieldDescriptor) ((Map.Entry)current).getKey();
      if (messageSetWire && descriptor.type.wireType == WireType.MESSAGE && !descriptor.repeated) {
        // Message-set item: group 1 holding the type id as field 2 and the message as field 3.
        AllAdsCompletedEvent value = (AllAdsCompletedEvent) ((Map.Entry)current).getValue();
        // Wire type 3 opens group 1 and wire type 4 closes it. The type id goes out as field 2
        // with wire type 0, so it is written as a varint.
        output.writeTag(1, 3);
        output.writeTag(2, 0);
        output.writeVarint32(descriptor.number);
        output.writeMessage(3, value);
        output.writeTag(1, 4);
      } else {
        Object value = ((Map.Entry)current).getValue();
        FieldType type = descriptor.type;
        int number = descriptor.number;
        if (descriptor.repeated) {
          List list = (List) value;
          if (descriptor.packed) {
            // Packed: one length-delimited record holding all elements without tags.
            output.writeTag(number, 2);
            // The length prefix comes before the payload, so all element sizes are summed first;
            // sizes 1, 2 and 1 give a prefix of 4. An empty packed list still writes its tag and a
            // length of 0.
            int dataSize = 0;
            for (Object element : list) {
              dataSize += AdEventSink.computeElementSize(type, element);
            }
            output.writeVarint32(dataSize);
            for (Object element : list) {
              AdEventSink.writeElementNoTag(output, type, element);
            }
          } else {
            // Each element carries its own tag here, so an empty unpacked list writes nothing.
            for (Object element : list) {
              AdEventSink.writeElement(output, type, number, element);
            }
          }
        } else {
          AdEventSink.writeElement(output, type, number, value);
        }
      }
      // Advancing only after the write keeps current on the first unwritten entry; null means the
      // map is used up.
      if (((Iterator)source).hasNext()) {
        current = (Map.Entry) ((Iterator)source).next();
      } else {
        current = null;
      }
    }
  }
}
