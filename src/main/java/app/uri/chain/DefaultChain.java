/*
 * Adds no members of its own; all behaviour comes from UriChainRegistry.
 */
package app.uri.chain;

import uri.chain.UriChainRegistry;

public final class DefaultChain extends UriChainRegistry {}
