/*
 * Saves an image fetched by URL to pictures storage and reports the outcome through a callback.
 * downloadImage asks ImageLoader for a bitmap. When the listener fires, a coroutine in GlobalScope
 * passes the bitmap to saveBitmapToStorage on the IO dispatcher and turns the File it returns into
 * onSuccess or onFailure. Below Android Q the bitmap is written as a JPEG file named from the URL.
 * From Q on it goes through MediaStore, which yields no File, so that path reports success without
 * a path.
 */
package com.example.app.utils.download

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import app.common.ImageLoader
import app.common.PathProvider
import app.common.PermissionUtils
import app.common.Md5Util
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object DownloadImageUtils {

    /**
     * onFailure receives an error message, not a file path.
     */
    interface DownloadCallback {
        fun onSuccess(path: String)
        fun onFailure(msg: String)
    }

    // 需要从ImageLoader中获取原来的bitmap，
    // 将进行下载操作放在协程中执行,
    // iO线程用于将bitmap存储到本地
    suspend fun downloadImage(context: Context,
                              imageUrl: String,
                              callback: DownloadCallback?) {
        // Turns any exception thrown inside the launched coroutine into onFailure; a throwable
        // with no message is reported as the text "null".
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            callback?.onFailure(throwable.message.toString())
        }
        // Only the fetchBitmap call runs in this block, so downloadImage returns once fetchBitmap
        // returns; the save and the callback happen later, from the listener.
        withContext(Dispatchers.IO) {
            ImageLoader.getInstance()
                .fetchBitmap(imageUrl, object : ImageLoader.OnBitmapLoadedListener {
                    override fun onBitmapLoaded(resource: Bitmap?) {
                        // GlobalScope ties the save to no caller scope, so cancelling the caller
                        // does not stop it; with no dispatcher given, the callbacks run on
                        // Dispatchers.Default rather than the main thread.
                        GlobalScope.launch(coroutineExceptionHandler) {
                            if (null != resource) {
                                val imageFile =
                                    withContext(Dispatchers.IO) { saveBitmapToStorage(context, resource, Md5Util.encode(imageUrl)) }
                                Log.d("TAG", "imageFile = $imageFile")
                                if (imageFile != null) {
                                    if (imageFile.exists()) {
                                        callback?.onSuccess(imageFile.absolutePath)
                                    } else {
                                        callback?.onFailure("下载图片失败: imageFile不存在")
                                    }
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // saveBitmapToStorage returns null on every Q-and-above run,
                                    // so here null counts as success and no path is passed.
                                    callback?.onSuccess("")
                                } else {
                                    callback?.onFailure("下载图片失败: imageFile = null")
                                }
                            } else {
                                callback?.onFailure("onResourceReady error:Bitmap不存在")
                            }
                        }
                    }
                })
        }
    }

    /**
     * Returns the target File only below Q; on Q and above, or when an exception is thrown, it
     * returns null.
     */
    fun saveBitmapToStorage(context: Context, bitmap: Bitmap, name: String): File? {
        var imageFile: File? = null
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Writing to the public pictures directory needs both storage permissions; lacking
                // either one falls back to the private directory.
                val pictures = if (!PermissionUtils.INSTANCE.hasPermissions(
                        context,
                        listOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )
                ) {
                    PathProvider.getPrivateDir(Environment.DIRECTORY_PICTURES)
                } else {
                    PathProvider.getPublicDir(Environment.DIRECTORY_PICTURES)
                }
                imageFile = File(pictures, "$name.jpg")
                // The name depends only on imageUrl through Md5Util.encode, so an earlier download
                // of the same URL is deleted here and replaced.
                if (imageFile.exists()) {
                    imageFile.delete()
                }

                // use closes the stream even if compress throws; 100 is the highest JPEG quality
                // setting.
                BufferedOutputStream(FileOutputStream(imageFile)).use { bos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    bos.flush()
                }
            } else {
                val contentResolver = context.contentResolver
                val values = ContentValues()
                // The timestamp makes each insert a separate entry, e.g. name abc saved at 123 ms
                // becomes abc_123.jpg, so repeated downloads do not replace each other.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "${name}_${System.currentTimeMillis()}.jpg")
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //设置文件的日期属性
                    values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                    // IS_PENDING set to 1 keeps the entry hidden from other apps until it is reset
                    // to 0 after the write.
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator)
                }
                val insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                Log.d("TAG", "可以插入的图片uri = $insert")
                // A null uri means MediaStore did not create the entry; nothing is written and
                // null is still returned.
                if (insert != null) {
                    var descriptor: ParcelFileDescriptor? = null
                    try {
                        descriptor = contentResolver.openFileDescriptor(insert, "w")
                        val bos = BufferedOutputStream(FileOutputStream(descriptor?.fileDescriptor))
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        bos.flush()
                        bos.close()
                        // Clearing the reused values makes the update change only IS_PENDING
                        // instead of writing the name and path again.
                        values.clear()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                            contentResolver.update(insert, values, null, null)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    } finally {
                        try {
                            // Closing in finally releases the descriptor whether or not the write
                            // succeeded.
                            descriptor?.close()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            // A file that could not be fully written is no result.
            imageFile = null
        }
        return imageFile
    }

}
