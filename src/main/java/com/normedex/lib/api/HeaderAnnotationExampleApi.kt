package com.normedex.lib.api

interface HeaderAnnotationExampleApi {
    /**
     * Every argument but fileName has a default, e.g. execute(fileName = "x") requests
     * "<url>/vod/drama/x.json?content_id=VOD00260807".
     */
    suspend fun execute(url: String = "https://www.streaming.example/",
                            contentId: String = "VOD00260807",
                            referer: String = "StreamSite",
                            origin: String = "StreamSite",
                            user_agent: String = "[Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.32 Safari/537.36]} headers={null=[HTTP/1.1 204 No Content], Alt-Svc=[h3=\":443\"; ma=2592000,h3-29=\":443\"; ma=2592000,h3-Q050=\":443\"; ma=2592000,h3-Q046=\":443\"; ma=2592000,h3-Q043=\":443\"; ma=2592000,quic=\":443\"; ma=2592000; v=\"46,43\"], Connection=[close], Content-Length=[0], Date=[Tue, 26 Jul 2022 02:41:57 GMT], X-Android-Received-Millis=[1658803323026], X-Android-Response-Source=[NETWORK 204], X-Android-Selected-Protocol=[http/1.1], X-Android-Sent-Millis=[1658803322950]}",
                            pathVod: String = "vod",
                            pathDrama: String = "drama",
                            fileName: String ): String
}
