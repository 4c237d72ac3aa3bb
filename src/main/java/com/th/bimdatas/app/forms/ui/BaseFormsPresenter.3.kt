package com.th.bimdatas.app.forms.ui

import com.le.form.entity.BaseFormEntity
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FormRowMedia
import com.le.form.entity.FormRowTableHeader
import com.le.form.entity.FormRowTableRow
import com.le.form.entity.FormSection
import com.le.form.entity.FormSectionMedia
import com.le.form.entity.FormSectionMulti
import com.luck.picture.lib.utils.DateUtils
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import com.th.bimdatas.flutter.module.ActivityResultHandler
import com.th.bimdatas.network.api.URL
import com.th.bimdatas.utils.ThreadPoolUtils
import java.io.File
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseFormsPresenter<T : BaseAppDelegate> : BaseFragmentPresenter<T>(), ChildFragmentBackHandler, ActivityResultHandler {
    private var rootNode: FormNode? = null
    private var formData: FormData? = null
    /**
     * 顶层节点
     */
    private suspend fun parserFormSubTable(form: Form): List<BaseFormEntity> {
        val entities = mutableListOf<BaseFormEntity>()
        val forms = form.items ?: emptyList()
        // - - - - - - - forms example - - - - - - -
        // SectionHeader -（插入 Section） - Section -
        // - SectionHeader -（插入 Section） - Property -（合并Property解析）
        for ((index, rowForm) in forms.withIndex()) {
            if (rowForm.node.nodeHide) continue
            // Deleted nodes stay visible only while they still carry a value, so saved data is not
            // hidden.
            if (rowForm.node.deleteTag && !rowForm.itemsHasValue()) continue
            if (rowForm.node.structureType == StructureType.SectionHeader.rawValue) {
                var title = rowForm.node
                // 第一个分组无名称时使用当前表单的名称
                if (index == 0 && rowForm.node.name.isNullOrEmpty()) {
                    title = form.node
                }
                entities.addAll(parserFormSection(rowForm, title.name))
            } else if (rowForm.node.structureType == StructureType.Media.rawValue) {
                val mediaSection = parserFormMedia(rowForm)
                entities.addAll(mediaSection)
            } else if (rowForm.node.structureType == StructureType.Property.rawValue) {
                // A Property item means this form holds plain fields rather than groups, so the
                // whole form is parsed as one section and the rest of the loop is skipped.
                entities.addAll(parserFormSection(form, form.node.name))
                break
            }
        }
        return entities
    }

    /**
     * 解析 section
     */
    private fun parserFormSection(form: Form, title: String? = null, parserMulti: Boolean = true): MutableList<BaseFormEntity> {
        val section = mutableListOf<BaseFormEntity>()
        if (form.node.plateMulti && parserMulti) {
            section.addAll(parserFormMultiSection(form))
        } else {
            val list = form.items ?: emptyList()
            if (list.isEmpty()) {
                return section
            }
            section.apply {
                var rows = (form.items ?: emptyList())
                rows.forEach { rowForm ->
                    if (rowForm.node.nodeHide) return@forEach
                    if (rowForm.node.deleteTag && rowForm.hasValue().not()) return@forEach
                    val rowEntity = parserFormRow(rowForm)
                    // Rows that always hide are dropped here, after parsing, because that flag is
                    // only known from the parsed entity.
                    if (rowEntity is BaseFormRow && rowEntity.alwaysHidden == true) {
                        return@forEach
                    }
                    add(rowEntity)
                }
                if (isNotEmpty()) {
                    val sectionEntity = FormSection(id = form.node.uid, title = title ?: form.node.name)
                    // The section title is put first only when at least one row survived the
                    // filters, so an empty group leaves no bare header.
                    add(0, sectionEntity)
                }
            }
        }
        return section
    }

    /**
     * 解析 多级合二为级 Form
     */
    private fun parserFormMultiSection(form: Form): List<BaseFormEntity> {
        // Both a root node and form data are needed to look up cell values and open row forms.
        // Without them no table is built.
        if (rootNode == null) return emptyList()
        if (formData == null) return emptyList()
        val data = formData!!
        val section = mutableListOf<BaseFormEntity>()
        // 解析表头
        val sectionEntity = FormSectionMulti(id = form.node.uid, title = form.node.name)
        section.add(sectionEntity)

        val list = form.items ?: return section
        // 表格头
        val items = list.filter { it.node.nodeHide.not() && (!it.node.deleteTag || it.hasValue()) }
        val titles = items.mapNotNull {
            if (it.node.name != null)
                if (!it.node.unit.isNullOrEmpty()) it.node.name + "(${it.node.unit})"
                else it.node.name
            else null
        }
        val headers = FormRowTableHeader(
                titles = titles
        )
        section.add(headers)
        // 表格内容
        var index = 0 // 数据为row的Index
        val ids = form.value.plateMultiIds ?: emptyList()
        ids.forEach { formUid ->
            index++
            val cols = mutableListOf<String>()
            (form.items ?: emptyList()).forEach forItems@{ rowForm ->
                if (rowForm.node.nodeHide) return@forItems
                if (rowForm.node.deleteTag && rowForm.hasValue().not()) return@forItems
                val value = AppDatabase.db()?.formValueDao()?.getItemBy(rowForm.node.uid, formUid, data.udid)?.value
                // A missing value still adds an empty cell so the column count matches the header.
                cols.add(value ?: "")
            }
            val row = FormRowTableRow(
                    contents = cols,
                    index = index
            )
            row.setOnRowClickedBlock {
                // row 点击
                val rowIndex = mAdapter.getItemPosition(sectionEntity)
                // Offset from the section header: skip the header position and the table header
                // row right after it, so the first data row maps to index 0.
                val itemIndex = mAdapter.getItemPosition(it) - (rowIndex + 1) - 1
                val item = Form(form.node, data, itemIndex)
                pushMultiForm(item, data, it) { _, changed ->
                    if (changed) mAdapter.notifyDataSetChanged()
                }
            }
            section.add(row)
        }
        // 关联增加按钮
        sectionEntity.setMAdditionClickBlock {
            // The next row index equals the count of existing ids, so with 3 rows the new form
            // gets index 3 and shows as row 4.
            val newIndex = form.value.plateMultiIds?.size ?: 0
            val rowIndex = mAdapter.getItemPosition(sectionEntity)
            val item = Form(form.node, data, newIndex)
            val newRow = FormRowTableRow(contents = mutableListOf<String>(), index = newIndex + 1)
            pushMultiForm(item, data, newRow) { _, changed ->
                if (changed) mAdapter.addData(rowIndex + 2 + newIndex, newRow)
            }
        }
        return section
    }
    /**
     * 解析 多媒体 Media
     */
    private suspend fun parserFormMedia(form: Form): List<BaseFormEntity> {
        if (rootNode == null) return emptyList()
        if (formData == null) return emptyList()
        val section = mutableListOf<BaseFormEntity>()
        // 解析表头
        val sectionHeader = FormSection(id = "${form.node.uid}header", title = "多媒体")
        section.add(sectionHeader)

        val sectionEntity = FormSectionMedia(id = form.node.uid)
        section.add(sectionEntity)
        // 表格内容
        val medias = formData?.medias
        medias?.let { list ->
            var index = 0 // 数据为row的Index
            list.forEach { media ->
                index++
                // 未采习 主体的附件
                if (media.isFormNode) return@forEach
                val webUrl: String? = if (!media.fileId.isNullOrEmpty()) {
                    "${URL.requestUrl()}/dmms/api/common/file/download?id=${media.fileId}&access_token=${getUserInfo()?.accessToken ?: ""}"
                } else null
                val fileName = if (media.mediaName.isNullOrEmpty().not()) media.mediaName else media.fileId
                val isAudio = media.mediaType == FDMediaType.Audio.value
                val isVideo = media.mediaType == FDMediaType.Video.value
                var localPath = if (isAudio) media.audioPath else if (isVideo) media.videoPath else media.imagePath
                val row = FormRowMedia(
                        title = fileName ?: "",
                        filePath = localPath,
                        downloadUrl = webUrl,
                        isAudio = isAudio
                )
                // The literal string "null" is treated as no path, the same as empty, since a
                // stored path can hold that text.
                val needDownload = localPath.isNullOrEmpty() || localPath == "null" || File(localPath).exists().not() // 未下载
                if (needDownload && !webUrl.isNullOrEmpty()) {
                    // A random suffix lowers the chance that two generated names created in the
                    // same instant collide.
                    val random = Random().nextInt(89)
                    var dir = ""
                    var name = ""
                    if (isAudio) {
                        dir = context?.getExternalFilesDir(null)?.absolutePath + "/Audios"
                        if (! File(dir).exists()) File(dir).mkdirs()
                        // The stored media name is used when it gives a usable file name;
                        // otherwise a generated name with a type extension is used.
                        name = mediaFileName(media.mediaName) ?: (DateUtils.getCreateFileName() + "_$random" + ".mp3")
                    } else if (isVideo) {
                        dir = context?.getExternalFilesDir(null)?.absolutePath + "/Videos"
                        if (! File(dir).exists()) File(dir).mkdirs()
                        name = mediaFileName(media.mediaName) ?: (DateUtils.getCreateFileName() + "_$random" + ".mp4")
                    } else {
                        dir = context?.getExternalFilesDir(null)?.absolutePath + "/Images"
                        if (! File(dir).exists()) File(dir).mkdirs()
                        name = mediaFileName(media.mediaName) ?: (DateUtils.getCreateFileName() + "_$random" + ".jpg")
                    }
                    // The row gets its target path at once, with existOnLocal false, so the UI can
                    // mark it pending while the download runs.
                    localPath = "$dir/$name"
                    row.filePath = localPath
                    row.existOnLocal = false
                    val startTime = System.currentTimeMillis()
                    // The download runs in its own scope and is not awaited, so parsing goes on.
                    // The flag is set on the main thread only if the download succeeds.
                    CoroutineScope(ThreadPoolUtils.coroutineDispatcher).launch {
                        DzmUtils.downloadFileWithDownloader(webUrl, dir, name).also {
                            launch(Dispatchers.Main) {
                                if (it) {
                                    row.existOnLocal = true
                                }
                            }
                        }
                    }
                }

                // 附件注释
                row.value = media.mediaNote
                // 附件的操作
                mediaActions(row, media)

                section.add(row)
            }
        }

        // The click block is set on the main thread because it is read by UI code.
        withContext(Dispatchers.Main) {
            sectionEntity.mAdditionClickBlock = {
                openMedias()
            }
        }
        return section
    }

    /**
     * 附件名称只取文件名部分
     */
    private fun mediaFileName(mediaName: String?): String? {
        // Only the last path part is kept, so a name holding directories cannot put the file
        // outside the media folder.
        val base = mediaName?.let { File(it).name }
        // "." and ".." are refused because they name a folder, not a file.
        return if (base.isNullOrEmpty() || base == "." || base == "..") null else base
    }
}
