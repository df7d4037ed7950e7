/*
 * Holds only a private TimberLogger supplied by the logger property delegate.
 */
package app.ads

import com.zipoapps.premiumhelper.log.TimberLogger

import logging.logger

class AdsLogger {
    private val log: TimberLogger by logger(null)
}
