/*
 * Wraps an app.uri.chain.TopicChain as a PlayerError named "topic". Equals and hashCode both use
 * only the wrapped topic, so wrappers around equal topics are interchangeable in sets and maps.
 */
package uri.chain;

import app.layout.filter.PlayerError;

import app.reflect.JavaTypeUtils;

public final class TopicChain extends PlayerError {
    public final app.uri.chain.TopicChain topic;

    public TopicChain(app.uri.chain.TopicChain topic) {
        super("topic");
        this.topic = topic;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicChain)) {
            return false;
        }
        // Identity first, and any non-TopicChain argument, null included, fails.
        return JavaTypeUtils.equalsNullSafe(this.topic, ((TopicChain) obj).topic);
    }

    public final int hashCode() {
        return this.topic.hashCode();
    }

    public final String toString() {
        return "Topic(uriChainTopic=" + this.topic + ")";
    }
}
