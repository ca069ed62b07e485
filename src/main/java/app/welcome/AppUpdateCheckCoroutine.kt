/*
 * Decides whether the app needs an update, using the client config held by the update use case. A
 * missing client_config or sw_update block returns failure 5024. A missing or unparsable version,
 * or any exception while reading it, returns failure 5025. When the functions block is present,
 * its imaSdkVolume is copied into the config. The server version is then compared with the
 * installed version code: a lower local code gives a store link carrying the message and force
 * flag, and anything else gives the up-to-date result.
 */
package app.welcome

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import app.update.AppUpdateUseCaseImpl
import app.update.UpToDateCase as NoUpdateNeeded
import app.store.StoreLink as UpdateAvailable
import app.update.AppUpdateError as UpdateCheckFailed
import com.normedex.lib.utils.Log

internal fun WelcomeViewModel.checkAppUpdate(): Any {
    Log.d("WelcomeVM", "[init flow concurrency] start load appUpdateUseCase")
    // appUpdateUseCase must be an AppUpdateUseCaseImpl, because this cast runs outside the try and
    // would throw to the caller.
    val useCase = appUpdateUseCase as AppUpdateUseCaseImpl
    val config = useCase.liTVConfig
    val context = useCase.context
    val acgClientConfig = config.getAcgClientConfig()
    if (acgClientConfig == null) {
        Log.c("AppUpdateUseCase", "client_config object is null")
        return UpdateCheckFailed(5024, "client_config object is null")
    }
    val functionsDTO = acgClientConfig.getFunctionsDTO()
    if (functionsDTO != null) {
        Log.e("AppUpdateUseCase", "functions : imaSdkVolume = ${functionsDTO.imaSdkVolume}")
        config.setImaSdkVolume(functionsDTO.imaSdkVolume)
    } else {
        Log.e("AppUpdateUseCase", "functionsDTO is null")
    }

    val swUpdateDTO = acgClientConfig.getSwUpdateDTO() ?: run {
        Log.c("AppUpdateUseCase", "sw_update object is null")
        return UpdateCheckFailed(5024, "sw_update object is null")
    }

    try {
        Log.d("AppUpdateUseCase", "swUpdateDTO = $swUpdateDTO")
        // A null version returns failure 5025 from inside the try.
        val rawVer = swUpdateDTO.getVer() ?: return UpdateCheckFailed(5025, "parse sw_update.ver return null")
        // A non-numeric value such as "12a" throws NumberFormatException, which the catch turns
        // into failure 5025.
        val parsedVersion = rawVer.toInt() //this is string, needs int
        // API 33 and later use the PackageInfoFlags overload; older releases use the int-flags
        // overload.
        val packageVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
        val versionCode = PackageInfoCompat.getLongVersionCode(packageVersion)
        Log.d("AppUpdateUseCase", "read serverVersion = $parsedVersion, localVersionCode = $versionCode, isNeedToUpdate (localVersionCode < serverVersion) = ${versionCode < parsedVersion}")
        // For example, server "120" and local 118 give 118 < 120, so an update is offered; local
        // 120 gives the up-to-date result.
        return if (versionCode < parsedVersion) {
            val link = "https://play.google.com/store/apps/details?id=${context.packageName}"
            val forceUpdate = swUpdateDTO.getForceUpdate()
            val msg = swUpdateDTO.getMsg()
            UpdateAvailable(link, msg, forceUpdate)
        } else {
            NoUpdateNeeded
        }
    } catch (e: Exception) {
        Log.c("AppUpdateUseCase", "exception ${e.message}")
        return UpdateCheckFailed(5025, "parse sw_update.ver exception ${e.message}")
    }
}
