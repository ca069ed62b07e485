/*
 * Extends ChannelLineupUpdateContinuation with access to type parameters as an untyped ArrayList.
 */
package app.meta;

import java.util.ArrayList;

public interface TypeParametric extends ChannelLineupUpdateContinuation {
    ArrayList getTypeParameters();
}
