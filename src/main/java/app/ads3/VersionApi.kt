package app.ads3

import com.normedex.lib.api.ad.report.InsertYahooAdLogApi

/**
 * The ad log API of the Ofiii CDI backend (AdLogRequest): the same call as the Yahoo ad log API,
 * under its own ApiFactory key.
 */
interface VersionApi : InsertYahooAdLogApi
