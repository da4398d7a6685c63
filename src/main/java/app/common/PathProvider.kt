/*
 * Every lookup ends in mkdirs, so callers can write into the result straight away. getDir nests
 * type under the app storage root, getPrivateDir lets the platform's typed folder decide the path,
 * and getPublicDir points at shared storage outside the app.
 */
package app.common

import java.io.File

/**
 * Directories under the app's own storage: the external files dir when there is one, else the
 * internal files dir. Each directory is created when asked for.
 * Java reads it as PathProvider.INSTANCE.getDir(type), Kotlin as PathProvider.getPrivateDir(type) /
 * PathProvider.getPublicDir(type).
 */
class PathProvider private constructor() {

    /**
     * A directory named type (for example "tg" for downloaded APKs).
     */
    fun getDir(type: String): File {
        val app = AppHolder.application
        // getExternalFilesDir returns null when shared storage is unavailable, for example when it
        // is unmounted; "tg" then resolves to filesDir/tg.
        val root = app.getExternalFilesDir(null) ?: app.filesDir
        return mkdirs(File(root, type))
    }

    companion object {

        @JvmField
        val INSTANCE = PathProvider()

        /**
         * The app's own directory of this type (e.g. Environment.DIRECTORY_PICTURES), which needs
         * no storage permission.
         */
        fun getPrivateDir(type: String): File {
            val app = AppHolder.application
            // Uses the same fallback: with no external storage, "Pictures" becomes
            // filesDir/Pictures.
            return mkdirs(app.getExternalFilesDir(type) ?: File(app.filesDir, type))
        }

        /**
         * The shared directory of this type (e.g. the public Pictures), for callers that hold the
         * storage permissions.
         */
        @Suppress("DEPRECATION")
        fun getPublicDir(type: String): File {
            return mkdirs(android.os.Environment.getExternalStoragePublicDirectory(type))
        }

        private fun mkdirs(dir: File): File {
            if (!dir.exists()) {
                // mkdirs also creates missing parents; the File is returned whatever mkdirs
                // reports.
                dir.mkdirs()
            }
            return dir
        }
    }
}
