/*
 * Handles the expanded-controller launch that CastOptionsProvider registers: it reads the content
 * id of the media playing in the current Cast session and hands it to a linked chain of uri
 * handlers. onCreate builds the handler list, links each entry to the one after it, runs matchUri
 * on the content id with that chain, then finishes. Every path through onCreate ends in finish(),
 * so the activity never stays open after dispatching.
 */
package com.normedex.tyt.cast

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.cast.framework.CastContext
import com.normedex.lib.utils.Log
import app.uri.chain.AboutChain
import app.uri.chain.BrowserChain
import app.uri.chain.ChannelWatchChain
import app.uri.chain.CopyrightChain
import app.uri.chain.FilterChain
import app.uri.chain.LibraryChain
import app.uri.chain.PrivacyChain
import app.uri.chain.SearchChain
import app.uri.chain.SectionChain
import app.uri.chain.SettingChain
import app.uri.chain.ShareChain
import app.uri.chain.SubjectChain
import app.uri.chain.TermsChain
import app.uri.chain.TopicChain
import app.uri.chain.VodChain
import uri.matchUri

class CastIntentActivity : AppCompatActivity() {
    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.info(TAG, "onCreate()")

        val castContext = CastContext.getSharedInstance()
        // Any missing link in this chain of safe calls (no shared context, no current session, no
        // media client) makes this null, and the activity closes without doing anything.
        val remoteMediaClient = castContext?.sessionManager?.currentCastSession?.remoteMediaClient
        if (remoteMediaClient == null) {
            Log.error(TAG, "remoteMediaClient == null, finish")
            finish()
        } else {
            // the cast content id must contain '/' to be handled
            val seriesSeasonEpisode = remoteMediaClient.mediaInfo?.contentId
            // A null or empty id is rejected before the '/' check, so contains is only reached
            // with a non-empty string.
            if (seriesSeasonEpisode.isNullOrEmpty()) {
                Log.error(TAG, "seriesSeasonEpisode = $seriesSeasonEpisode, finish")
                finish()
            } else if (!seriesSeasonEpisode.contains("/")) {
                Log.error(TAG, "seriesSeasonEpisode = $seriesSeasonEpisode, not contain '/', finish")
                finish()
            } else {
                // The order of this list is the order the handlers are linked in, so moving an
                // entry changes which handler comes before which. With n entries the loop below
                // makes n-1 links: for these 15, i runs 1..14, linking entry 0 to 1 through entry
                // 13 to 14, and the last entry (BrowserChain) gets no next. Several handlers are
                // created with empty or "0" ids and focusTime -1 instead of real values.
                val chain = buildList {
                    addAll(
                        buildList {
                            add(SubjectChain().apply { subjectId = "";subjectItemId="";contentType="" })
                            add(SectionChain().apply { sectionId = "";topicId="" })
                            add(TopicChain().apply { topicId = "" })
                            add(ChannelWatchChain())
                            add(ShareChain())

                            add(AboutChain())
                            add(PrivacyChain())
                            add(CopyrightChain())
                            add(TermsChain())

                            add(SettingChain())

                            add(LibraryChain())
                            add(VodChain().apply {
                                vodType = "0"
                                vodId = "0"
                                episodeId = "0"
                                focusTime = -1L
                            })

                            add(FilterChain().apply {
                                query = ""
                            })

                            add(SearchChain())

                            add(BrowserChain())
                        }
                    )
                }

                // initial chain, setNextChain
                (1 until chain.count()).forEach { i -> chain[i - 1].setNextChain(chain[i]) }
                // match uri & run chain
                seriesSeasonEpisode.matchUri(chain).isSupported(this)

                Log.info(TAG, "seriesSeasonEpisode = $seriesSeasonEpisode")
                finish()
            }
        }
    }

    companion object {
        private const val TAG = "CastIntentActivity"
    }
}
