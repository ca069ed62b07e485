@file:JvmName("UriChains")

package uri

import uri.chain.UnknownUriChain
import uri.chain.UriChain

/**
 * Runs this URI through chains already linked in list order by setNextChain. Matching starts at
 * the head, so the first link that matches wins; an empty list gives UnknownUriChain, as
 * UriChainRegistry.findChain does.
 */
fun String.matchUri(chains: List<UriChain>): UriChain =
    if (chains.isEmpty()) UnknownUriChain() else chains[0].matchUri(this)
