/*
 * Finds media entries in a local SQLite database whose JSON has a local path but no fileId,
 * uploads each file as a multipart form, writes the returned fileId back into the row, then posts
 * every touched row to the server as JSON. syncAllMedia drives the sequence:
 * collectUnuploadedMedia turns each table into upload tasks, uploadMediaFile sends one file,
 * updateMediaInDatabase rewrites the media or imageCore column, and updateRecordToServer pushes
 * each distinct row once. The local rewrite must come before the push, because the push re-reads
 * the row from the same open database. getAccessibleFile is used both while collecting and while
 * uploading. It returns the file at the stored path or, on Android 10 and later, a copy taken from
 * MediaStore. Both public entry points do their work inside Single.fromCallable on the io
 * scheduler and open and close the database within that one call.
 */
package com.th.bimdatas.app.drill.service

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.login.service.checkLogin
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.extension.responseTransform
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 钻孔多媒体同步服务
 * 负责从Flutter数据库读取多媒体信息，上传到服务器，并同步记录
 */
object DrillMediaSyncService {

    private const val TAG = "DrillMediaSync"
    /**
     * Resolved through getDatabasePath, so the file is looked up in this app's own database
     * directory.
     */
    private const val FLUTTER_DB_NAME = "flutter_database.db"

    /**
     * 需要处理的表名列表
     */
    private val TABLES = listOf(
        "suvery_catalog",
        "suvery_x_catalog",
        "suvery_simple",
        "rocker_picture",
        "hydr_obs",
        "static_touch",
        "dpt_touch",
        "suvery_standard",
        "water_press",
        "water_pump"
    )

    /**
     * 同步结果
     */
    data class SyncResult(
        var totalCount: Int = 0,
        var successCount: Int = 0,
        var failCount: Int = 0,
        val errors: MutableList<String> = mutableListOf()
    )

    /**
     * 多媒体文件信息
     */
    data class FlutterMedia(
        var fileId: String? = null,
        var path: String? = null,
        var mediaName: String? = null,
        var mediaType: Int? = null,
        var location: String? = null,
        var mediaNote: String? = null,
        var imageType: String? = null
    )

    /**
     * 待上传的媒体信息
     */
    data class MediaUploadTask(
        val table: String,
        val recordId: String,
        val drillId: String?,
        val media: FlutterMedia,
        val mediaIndex: Int  // -1表示是imageCore
    )

    /**
     * 待更新的记录信息
     */
    data class RecordUpdateTask(
        val table: String,
        val recordId: String,
        val recordJson: String
    )

    /**
     * 执行完整的多媒体同步流程
     * @param context 上下文
     * @param onProgress 进度回调 (current, total, message)
     */
    fun syncAllMedia(
        context: Context = THApplication.context,
        onProgress: ((Int, Int, String) -> Unit)? = null
    ): Single<SyncResult> {
        // Nothing runs until the Single is subscribed. Exceptions inside are caught and recorded
        // in errors, so the Single still emits a SyncResult with whatever counts were reached.
        return Single.fromCallable {
            // Each task the loop reaches adds exactly one to successCount or failCount, so after
            // step 3 they sum to totalCount unless the outer catch stops the run early.
            val result = SyncResult()
            var db: SQLiteDatabase? = null

            try {
                // 1. 打开Flutter数据库
                val flutterDbFile = context.getDatabasePath(FLUTTER_DB_NAME)
                // With no database file the result has totalCount 0 and a single error, and
                // onProgress is never called.
                if (!flutterDbFile.exists()) {
                    result.errors.add("Flutter数据库文件不存在")
                    return@fromCallable result
                }

                // Opened read-write because step 3 writes fileIds back, whereas
                // getUnuploadedMediaCount opens it read-only.
                db = SQLiteDatabase.openDatabase(
                    flutterDbFile.absolutePath,
                    null,
                    SQLiteDatabase.OPEN_READWRITE
                )

                // 2. 收集所有需要上传的媒体
                val uploadTasks = mutableListOf<MediaUploadTask>()
                // Tasks are ordered by TABLES, then by row, then by media index. A rocker_picture
                // row's imageCore task follows that row's media tasks.
                for (table in TABLES) {
                    uploadTasks.addAll(collectUnuploadedMedia(db, table))
                }

                // Counts media entries, not records: one row holding three pending files adds 3.
                result.totalCount = uploadTasks.size

                // When nothing is pending, progress is reported once as (0, 0) and no network call
                // is made.
                if (uploadTasks.isEmpty()) {
                    onProgress?.invoke(0, 0, "没有需要上传的多媒体数据")
                    return@fromCallable result
                }

                Log.d(TAG, "找到 ${uploadTasks.size} 个未上传的多媒体")

                // 3. 上传所有媒体文件
                val updateTasks = mutableSetOf<String>()  // 存储需要更新的记录 "table:recordId"

                // Uploads run one after another on this io thread. A failing task is caught per
                // item, so the rest still run.
                uploadTasks.forEachIndexed { index, task ->
                    try {
                        // Progress is 1-based: the first of 5 tasks reports (1, 5).
                        onProgress?.invoke(index + 1, uploadTasks.size, "正在上传: ${task.media.mediaName ?: "未命名"} (${index + 1}/${uploadTasks.size})")

                        // 上传文件
                        val fileId = uploadMediaFile(task.media)

                        // Only a non-null fileId leads to the local rewrite and queues the row.
                        // The set removes duplicates, so three uploads from suvery_simple row 7
                        // give one key "suvery_simple:7" and one server call. If the local write
                        // throws, the catch counts a failure and the row is not queued, even
                        // though the file was already sent.
                        if (fileId != null) {
                            // 更新本地数据库中的fileId
                            updateMediaInDatabase(db, task, fileId)

                            // 记录需要更新的记录
                            updateTasks.add("${task.table}:${task.recordId}")

                            result.successCount++
                            Log.d(TAG, "上传成功: ${task.media.mediaName}, fileId=$fileId")
                        } else {
                            result.failCount++
                            result.errors.add("${task.media.mediaName}: 上传返回空fileId")
                        }
                    } catch (e: Exception) {
                        result.failCount++
                        val errorMsg = "${task.media.mediaName}: ${e.message}"
                        result.errors.add(errorMsg)
                        Log.e(TAG, "上传失败: $errorMsg", e)
                    }
                }

                // 4. 更新所有涉及到的记录到服务端
                if (updateTasks.isNotEmpty()) {
                    Log.d(TAG, "开始更新 ${updateTasks.size} 条记录到服务端")
                    // The progress counter restarts here, with total equal to the number of
                    // distinct rows, so callers see it run from 1 again. Each key is split back
                    // into the table and id it was built from.
                    updateTasks.forEachIndexed { index, key ->
                        val (table, recordId) = key.split(":")
                        try {
                            onProgress?.invoke(index + 1, updateTasks.size, "正在同步记录到服务端 (${index + 1}/${updateTasks.size})")
                            // A failure here adds an error but leaves successCount and failCount
                            // unchanged, so those counts describe uploads only.
                            updateRecordToServer(db, table, recordId)
                            Log.d(TAG, "服务端更新成功: table=$table, id=$recordId")
                        } catch (e: Exception) {
                            Log.e(TAG, "服务端更新失败: table=$table, id=$recordId", e)
                            result.errors.add("同步记录失败($table:$recordId): ${e.message}")
                        }
                    }
                }

            } catch (e: Exception) {
                // Reached when, for example, openDatabase throws. Counts gathered so far are kept
                // in the result.
                result.errors.add("同步过程出错: ${e.message}")
                Log.e(TAG, "同步失败", e)
            } finally {
                // The database is closed only after both phases, because updateRecordToServer
                // reads from this same handle.
                db?.close()
            }

            result
        }.subscribeOn(Schedulers.io())
    }

    /**
     * 从指定表收集未上传的媒体
     */
    private fun collectUnuploadedMedia(db: SQLiteDatabase, table: String): List<MediaUploadTask> {
        // Returns one task per entry with a non-empty path, an empty fileId and a file that
        // getAccessibleFile can reach. Because that check can copy files from MediaStore into the
        // cache, collecting alone (and therefore counting) may write files. A failing query is
        // logged and the tasks gathered so far are returned.
        val tasks = mutableListOf<MediaUploadTask>()

        var cursor: Cursor? = null
        try {
            // 查询有media字段且不为空的记录
            val sql = if (table == "rocker_picture") {
                // rocker_picture表有imageCore字段
                "SELECT id, drillId, media, imageCore FROM $table"
            } else {
                "SELECT id, drillId, media FROM $table WHERE media IS NOT NULL AND media != '' AND media != '[]'"
            }

            // rocker_picture is read without a filter, because a row with empty media may still
            // carry an imageCore. The Kotlin check below applies the empty and "[]" tests to it
            // instead.
            cursor = db.rawQuery(sql, null)

            while (cursor.moveToNext()) {
                // Rows with a null id are skipped entirely, including their imageCore.
                val recordId = cursor.getString(0) ?: continue
                val drillId = cursor.getString(1)
                val mediaJson = cursor.getString(2)

                // 解析media字段
                if (!mediaJson.isNullOrEmpty() && mediaJson != "[]") {
                    try {
                        val mediaList = parseMediaJson(mediaJson)
                        mediaList.forEachIndexed { index, media ->
                            // 检查是否需要上传（有本地path但没有fileId）
                            if (!media.path.isNullOrEmpty() && media.fileId.isNullOrEmpty()) {
                                // 检查文件是否存在或可通过MediaStore访问
                                val accessibleFile = getAccessibleFile(THApplication.context, media.path!!)
                                // mediaIndex is the entry's position in the parsed list.
                                // updateMediaInDatabase later uses it to find the same entry, so
                                // the column's order must not change between collection and
                                // update.
                                if (accessibleFile != null && accessibleFile.exists()) {
                                    tasks.add(
                                        MediaUploadTask(
                                            table = table,
                                            recordId = recordId,
                                            drillId = drillId,
                                            media = media,
                                            mediaIndex = index
                                        )
                                    )
                                } else {
                                    Log.w(TAG, "文件不存在或无法访问: table=$table, recordId=$recordId, path=${media.path}")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "解析media JSON失败: $mediaJson", e)
                    }
                }

                // 处理rocker_picture的imageCore字段
                if (table == "rocker_picture" && cursor.columnCount > 3) {
                    val imageCoreJson = cursor.getString(3)
                    // The literal text "null" is treated like an absent value.
                    if (!imageCoreJson.isNullOrEmpty() && imageCoreJson != "null") {
                        try {
                            // imageCore是单个对象，不是数组，需要包装后再解析
                            val imageCoreList = parseMediaJson("[$imageCoreJson]")
                            val imageCore = imageCoreList.firstOrNull()
                            Log.d(TAG, "检查imageCore: ${imageCore}")
                            if (imageCore != null) {
                                if (!imageCore.path.isNullOrEmpty() && imageCore.fileId.isNullOrEmpty()) {
                                    // 检查文件是否存在或可通过MediaStore访问
                                    val accessibleFile = getAccessibleFile(THApplication.context, imageCore.path!!)
                                    Log.d(TAG, "检查imageCore文件: path=${imageCore.path}, file=${accessibleFile?.absolutePath}, exists=${accessibleFile?.exists()}")
                                    if (accessibleFile != null && accessibleFile.exists()) {
                                        tasks.add(
                                            MediaUploadTask(
                                                table = table,
                                                recordId = recordId,
                                                drillId = drillId,
                                                media = imageCore,
                                                mediaIndex = -1  // -1表示是imageCore
                                            )
                                        )
                                    } else {
                                        Log.w(TAG, "imageCore文件不存在或无法访问: ${imageCore.path}")
                                    }
                                } else {
                                    Log.d(TAG, "imageCore跳过: path=${imageCore.path}, fileId=${imageCore.fileId}")
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "解析imageCore JSON失败: $imageCoreJson", e)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failure in one table ends only that table's scan, and the caller still goes on to
            // the next table.
            Log.e(TAG, "查询表 $table 失败", e)
        } finally {
            cursor?.close()
        }

        return tasks
    }

    /**
     * 解析media JSON字符串
     */
    private fun parseMediaJson(jsonStr: String): List<FlutterMedia> {
        // Gson fills FlutterMedia by field name, ignoring unknown keys and leaving missing ones
        // null. A null result, which Gson gives for empty input, and any parse error both become
        // an empty list, so callers never see an exception from here.
        return try {
            val type = object : TypeToken<List<FlutterMedia>>() {}.type
            Gson().fromJson(jsonStr, type) ?: emptyList()
        } catch (e: Exception) {
            Log.e(TAG, "JSON解析失败: $jsonStr", e)
            emptyList()
        }
    }

    /**
     * 上传多媒体文件
     * @return 服务端返回的fileId
     */
    private fun uploadMediaFile(media: FlutterMedia): String {
        // Login, a project with an id and a path are preconditions. Each missing one throws, and
        // syncAllMedia records that as a failed task.
        val userInfo = BaseService.userInfoShare
            ?: throw Exception("用户未登录")
        val prjItem = BaseService.prjItemShare
            ?: throw Exception("未选择项目")
        val prjId = prjItem.id
            ?: throw Exception("未选择项目")

        val filePath = media.path
            ?: throw Exception("文件路径为空")

        // 获取可访问的文件（支持Android 10+）
        val file = getAccessibleFile(THApplication.context, filePath)
            ?: throw Exception("文件不存在或无法访问: $filePath")

        // 构建MediaType
        val mediaTypeStr = when (media.mediaType) {
            1 -> "image/jpeg"
            2 -> "image/*"
            3 -> "audio/mpeg"
            4 -> "video/mp4"
            else -> "image/*"
        }
        // fileType单独传递（整数）
        val fileTypeValue = media.mediaType ?: 2

        // 构建请求
        val fileBody = file.asRequestBody(mediaTypeStr.toMediaType())
        // The form carries the file, named by mediaName or else the file's own name, plus
        // access_token, prjId and fileType. blockingGet at the end waits for the response on this
        // thread and rethrows its error.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", media.mediaName ?: file.name, fileBody)
            .addFormDataPart("access_token", userInfo.accessToken)
            .addFormDataPart("prjId", prjId)
            .addFormDataPart("fileType", fileTypeValue.toString())
            .build()

        // 发送请求
        return RetrofitManager.service()
            .uploadMedia(requestBody)
            .responseTransform()
            .checkLogin()
            .blockingGet()
    }

    /**
     * 更新本地数据库中的media字段
     */
    private fun updateMediaInDatabase(db: SQLiteDatabase, task: MediaUploadTask, fileId: String) {
        // Re-reads the stored column instead of writing task.media, so the other entries keep
        // their current stored values. Errors are logged and rethrown so that syncAllMedia counts
        // the task as failed.
        var cursor: Cursor? = null
        try {
            // 特殊处理rocker_picture的imageCore字段
            if (task.table == "rocker_picture" && task.mediaIndex == -1) {
                // 查询当前的imageCore
                cursor = db.rawQuery(
                    "SELECT imageCore FROM ${task.table} WHERE id = ?",
                    arrayOf(task.recordId)
                )

                // If the row is gone or imageCore is empty, nothing is written and no error is
                // raised.
                if (cursor.moveToFirst()) {
                    val currentMediaJson = cursor.getString(0)
                    if (!currentMediaJson.isNullOrEmpty()) {
                        // imageCore是单个对象，不是数组，需要包装后再解析
                        val mediaList = parseMediaJson("[$currentMediaJson]")
                        val mediaObj = mediaList.firstOrNull()

                        if (mediaObj != null) {
                            // 更新fileId
                            mediaObj.fileId = fileId
                            // The empty path makes the collection check fail next time, so the
                            // entry is not uploaded again.
                            mediaObj.path = ""  // 清空本地路径

                            // 更新数据库（imageCore是单个对象，不是数组）
                            val updatedJson = Gson().toJson(mediaObj)
                            // Stored back as a bare object, matching how collection and
                            // updateRecordToServer read it.
                            db.execSQL(
                                "UPDATE ${task.table} SET imageCore = ? WHERE id = ?",
                                arrayOf(updatedJson, task.recordId)
                            )

                            Log.d(TAG, "imageCore更新成功: table=${task.table}, id=${task.recordId}")
                        }
                    }
                }
            } else {
                // 普通media字段处理
                cursor = db.rawQuery(
                    "SELECT media FROM ${task.table} WHERE id = ?",
                    arrayOf(task.recordId)
                )

                if (cursor.moveToFirst()) {
                    val currentMediaJson = cursor.getString(0)
                    // The same index recorded at collection is applied to a fresh parse of the
                    // column.
                    val mediaList = parseMediaJson(currentMediaJson).toMutableList()

                    // 更新对应的media
                    if (task.mediaIndex < mediaList.size) {
                        mediaList[task.mediaIndex].fileId = fileId
                        mediaList[task.mediaIndex].path = ""  // 清空本地路径

                        // 更新数据库
                        val updatedJson = Gson().toJson(mediaList)
                        db.execSQL(
                            "UPDATE ${task.table} SET media = ? WHERE id = ?",
                            arrayOf(updatedJson, task.recordId)
                        )

                        Log.d(TAG, "数据库更新成功: table=${task.table}, id=${task.recordId}")
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "更新数据库失败", e)
            throw e
        } finally {
            cursor?.close()
        }
    }

    /**
     * 获取待上传媒体数量
     */
    fun getUnuploadedMediaCount(context: Context = THApplication.context): Single<Int> {
        // Runs the same scan as syncAllMedia but read-only and without uploading. A missing
        // database gives 0, and an error gives the count reached so far.
        return Single.fromCallable {
            var db: SQLiteDatabase? = null
            var count = 0

            try {
                val flutterDbFile = context.getDatabasePath(FLUTTER_DB_NAME)
                if (!flutterDbFile.exists()) {
                    return@fromCallable 0
                }

                db = SQLiteDatabase.openDatabase(
                    flutterDbFile.absolutePath,
                    null,
                    SQLiteDatabase.OPEN_READONLY
                )

                for (table in TABLES) {
                    count += collectUnuploadedMedia(db, table).size
                }
            } catch (e: Exception) {
                Log.e(TAG, "获取统计信息失败", e)
            } finally {
                db?.close()
            }

            count
        }.subscribeOn(Schedulers.io())
    }

    /**
     * 获取可访问的文件
     * 先尝试直接使用File路径，Android 10+再尝试MediaStore
     * @param context 上下文
     * @param path 文件路径
     * @return File对象，如果无法访问返回null
     */
    private fun getAccessibleFile(context: Context, path: String): File? {
        // 1. 尝试直接作为文件路径访问
        val directFile = File(path)
        // A readable file at the stored path is returned as it is.
        if (directFile.exists() && directFile.canRead()) {
            return directFile
        }

        // 2. Android 10+尝试通过MediaStore访问
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.d(TAG, "Android 10+，尝试通过MediaStore访问: $path")
            try {
                // On Android 10 and later the result may be a cache copy at a different path. An
                // exception here falls through to null.
                return findFileViaMediaStore(context, path)
            } catch (e: Exception) {
                Log.e(TAG, "通过MediaStore访问失败: $path", e)
            }
        }

        // Below Android 10, an unreadable path always ends here.
        return null
    }

    /**
     * 通过MediaStore查找文件并复制到应用缓存目录
     * 用于Android 10+访问外部存储的文件
     * @param context 上下文
     * @param path 原始文件路径
     * @return 可访问的File对象
     */
    private fun findFileViaMediaStore(context: Context, path: String): File? {
        // Repeats the caller's version check so this method also returns null on its own below
        // Android 10.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null
        }

        // Only the name is matched, and the directory is discarded. For
        // /storage/emulated/0/DCIM/a.jpg the lookup is DISPLAY_NAME = "a.jpg", and the newest
        // DATE_MODIFIED row wins, which may be another folder's file with the same name.
        val fileName = File(path).name
        Log.d(TAG, "通过MediaStore查找文件: $fileName")

        // 图片表和视频表共用的查询列
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA
        )

        // 尝试从图片表查找
        var cursor: Cursor? = null
        try {
            // The image collection is searched first. A hit there returns without querying videos.
            cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                "${MediaStore.Images.Media.DISPLAY_NAME} = ?",
                arrayOf(fileName),
                "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
            )

            cursor?.let {
                // The first row's _ID is appended to the collection URI to address that single
                // item.
                if (it.moveToFirst()) {
                    val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
                    Log.d(TAG, "找到MediaStore记录，URI: $uri")

                    // 复制到应用缓存目录
                    return copyUriToCache(context, uri, fileName)
                }
            }
            // Not found among images, so the lookup falls through to the video collection below.
            Log.w(TAG, "在MediaStore中未找到文件: $fileName")
        } catch (e: Exception) {
            Log.e(TAG, "MediaStore查询失败", e)
        } finally {
            cursor?.close()
        }

        // 尝试从视频表查找
        var videoCursor: Cursor? = null
        try {
            // Uses the same projection and name match against videos. Only these two collections
            // are queried.
            videoCursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                "${MediaStore.Video.Media.DISPLAY_NAME} = ?",
                arrayOf(fileName),
                "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
            )

            videoCursor?.let {
                if (it.moveToFirst()) {
                    val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    val uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toString())
                    Log.d(TAG, "找到视频MediaStore记录，URI: $uri")

                    return copyUriToCache(context, uri, fileName)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "视频MediaStore查询失败", e)
        } finally {
            videoCursor?.close()
        }

        // Null when neither collection has the name, which getAccessibleFile returns as well.
        return null
    }

    /**
     * 将URI对应的文件复制到应用缓存目录
     * @param context 上下文
     * @param uri 文件URI
     * @param fileName 文件名
     * @return 缓存目录中的File对象
     */
    private fun copyUriToCache(context: Context, uri: Uri, fileName: String): File? {
        // Copies into externalCacheDir/drill_media/<fileName>, replacing any earlier copy with
        // that name. Any exception gives null.
        return try {
            val inputStream = context.contentResolver.openInputStream(uri)
            // openInputStream can return null, and that case also gives null.
            if (inputStream == null) {
                Log.e(TAG, "无法打开输入流: $uri")
                return null
            }

            // 创建缓存目录
            val cacheDir = File(context.externalCacheDir, "drill_media")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            // 创建目标文件
            val targetFile = File(cacheDir, fileName)

            // 复制文件
            FileOutputStream(targetFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
            // The output stream is closed by use. The input stream is closed here after a
            // completed copy.
            inputStream.close()

            Log.d(TAG, "文件复制成功: ${targetFile.absolutePath}, size=${targetFile.length()}")
            targetFile
        } catch (e: Exception) {
            Log.e(TAG, "复制文件到缓存失败: $uri", e)
            null
        }
    }

    /**
     * 更新服务端记录
     * 从Flutter数据库读取记录，转换格式后调用API更新到服务端
     * @param db 数据库对象
     * @param table 表名
     * @param recordId 记录ID
     */
    private fun updateRecordToServer(db: SQLiteDatabase, table: String, recordId: String) {
        // Reads the whole row, builds a column-to-value map, reshapes media and imageCore for the
        // server and posts the result as JSON. Errors are rethrown to syncAllMedia, which records
        // them per row.
        var cursor: Cursor? = null
        try {
            // 1. 从数据库读取完整记录
            cursor = db.rawQuery(
                "SELECT * FROM $table WHERE id = ?",
                arrayOf(recordId)
            )

            // A row deleted after its upload makes this push fail.
            if (!cursor.moveToFirst()) {
                throw Exception("记录不存在: table=$table, id=$recordId")
            }

            // 2. 构建JSON对象
            val recordMap = mutableMapOf<String, Any?>()
            val columnCount = cursor.columnCount

            for (i in 0 until columnCount) {
                val columnName = cursor.getColumnName(i)
                // INTEGER columns become Long, FLOAT become Double, BLOB become null, and only
                // TEXT columns get the media handling below.
                val value = when (cursor.getType(i)) {
                    Cursor.FIELD_TYPE_NULL -> null
                    Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                    Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                    Cursor.FIELD_TYPE_STRING -> {
                        val stringValue = cursor.getString(i)
                        // 特殊处理media和imageCore字段
                        when (columnName) {
                            "media" -> {
                                // media字段：JSON数组转为服务端格式
                                if (stringValue.isNullOrEmpty() || stringValue == "[]") {
                                    emptyList<Any>()
                                } else {
                                    try {
                                        // Each entry becomes nine keys, with default false,
                                        // properties empty, null strings replaced by "" and
                                        // mediaType defaulting to 2. For example,
                                        // {"fileId":"f1","mediaType":1} gives fileId "f1",
                                        // mediaType 1, path "" and empty text for the rest.
                                        val mediaList = parseMediaJson(stringValue)
                                        mediaList.map { media ->
                                            mapOf(
                                                "default" to false,
                                                "fileId" to (media.fileId ?: ""),
                                                "imageType" to (media.imageType ?: ""),
                                                "location" to (media.location ?: ""),
                                                "mediaName" to (media.mediaName ?: ""),
                                                "mediaNote" to (media.mediaNote ?: ""),
                                                "mediaType" to (media.mediaType ?: 2),
                                                "path" to (media.path ?: ""),
                                                "properties" to emptyList<Any>()
                                            )
                                        }
                                    } catch (e: Exception) {
                                        Log.e(TAG, "解析media字段失败: $stringValue", e)
                                        emptyList<Any>()
                                    }
                                }
                            }
                            "imageCore" -> {
                                // imageCore字段：单个对象转为Map
                                if (stringValue.isNullOrEmpty() || stringValue == "null") {
                                    // An empty or "null" imageCore is sent as null rather than as
                                    // an empty object.
                                    null
                                } else {
                                    try {
                                        val mediaList = parseMediaJson("[$stringValue]")
                                        val media = mediaList.firstOrNull()
                                        if (media != null) {
                                            mapOf(
                                                "default" to false,
                                                "fileId" to (media.fileId ?: ""),
                                                "imageType" to (media.imageType ?: ""),
                                                "location" to (media.location ?: ""),
                                                "mediaName" to (media.mediaName ?: ""),
                                                "mediaNote" to (media.mediaNote ?: ""),
                                                "mediaType" to (media.mediaType ?: 2),
                                                "path" to (media.path ?: ""),
                                                "properties" to emptyList<Any>()
                                            )
                                        } else {
                                            null
                                        }
                                    } catch (e: Exception) {
                                        Log.e(TAG, "解析imageCore字段失败: $stringValue", e)
                                        null
                                    }
                                }
                            }
                            else -> stringValue
                        }
                    }
                    Cursor.FIELD_TYPE_BLOB -> null
                    else -> cursor.getString(i)
                }
                // mutableMapOf keeps insertion order, so the JSON keys follow the column order of
                // SELECT *.
                recordMap[columnName] = value
            }

            // 3. 转换为JSON字符串
            val gson = Gson()
            val recordJson = gson.toJson(recordMap)

            Log.d(TAG, "准备更新记录到服务端: table=$table, id=$recordId")
            Log.d(TAG, "记录JSON: $recordJson")

            // 4. 调用API更新到服务端
            val requestBody = recordJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = RetrofitManager.service()
                .updateDrillExt(requestBody)
                .responseTransform()
                .checkLogin()
                .blockingGet()

            // The response is only logged. Success is taken to mean blockingGet returned without
            // throwing.
            Log.d(TAG, "服务端更新响应: $response")

        } catch (e: Exception) {
            Log.e(TAG, "更新记录到服务端失败", e)
            throw e
        } finally {
            cursor?.close()
        }
    }
}
