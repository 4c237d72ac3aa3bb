/*
 * Wraps two media-picker libraries behind one-call helpers for picking, shooting and previewing
 * photos and videos. Each PictureSelector-based function resolves a host activity from the
 * explicit activity or the fragment, configures a builder chain, and hands results to the caller's
 * listener. The gallery and preview paths load images with GlideEngine and take their title-bar
 * and bottom-bar styling from getWeChatStyle. pictureSelector instead drives ImagePicker with a
 * WeChatPresenter and reports through an OnImagePickCompleteListener. The object keeps no state,
 * so calls may come in any order.
 */
package com.th.bimdatas.app.forms.utils

import android.app.Activity
import android.content.Context
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.SdkVersionUtils
import com.th.bimdatas.R
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.data.OnImagePickCompleteListener
import java.io.File

/**
 * @Description //图片相关
 **/
object PictureSelectorUtils {
    /**
     * 相册选择
     */
    fun create(
        fragment: Fragment? = null,
        context: Context,
        pictureMimeType: Int = SelectMimeType.ofAll(),
        maxSelectNum: Int = 9,
        completion: OnResultCallbackListener<LocalMedia>,
        activity: Activity? = null
    ) {
        // An explicit activity takes precedence over the fragment's host activity. The same
        // maxSelectNum is passed as both the general limit and the video limit, so the default 9
        // applies to each. The chain enables the camera tile and mixed image-and-video selection,
        // and previews images, video and audio full screen with zoom.
        PictureSelector.create(activity ?: fragment?.activity)
            .openGallery(pictureMimeType)
            .setMaxSelectNum(maxSelectNum)
            .setMaxVideoSelectNum(maxSelectNum)
            .setImageEngine(GlideEngine.createGlideEngine())// 使用GlideEngine
            .setLanguage(0)
            .isOriginalControl(true)
            .isPageSyncAlbumCount(true)
            .isWithSelectVideoImage(true) // 是否可以同时选择图片和视频
            .setSelectorUIStyle(getWeChatStyle(context))
            .isDisplayCamera(true)
            .isPreviewFullScreenMode(true)
            .isVideoPauseResumePlay(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isPreviewAudio(true)

            .forResult(completion)
    }

    /**
     * 相机拍照
     */
    fun createCamera(
        fragment: Fragment? = null,
        context: Context,
        completion: OnResultCallbackListener<LocalMedia>,
        activity: Activity? = null
    ) {
        // Opens the camera for still photos only; forResultActivity delivers the captured media to
        // completion.
        PictureSelector.create(activity ?: fragment?.activity).openCamera(SelectMimeType.ofImage())
            .setLanguage(0)
            .isOriginalControl(true)
            .forResultActivity(completion)
    }

    /**
     * 相机录像
     */
    fun createVideo(
        fragment: Fragment? = null,
        context: Context,
        completion: OnResultCallbackListener<LocalMedia>,
        activity: Activity? = null
    ) {
        // Records video only, capped by setRecordVideoMaxSecond at 15 seconds. Unlike the gallery
        // path, it sets no image engine or custom style.
        PictureSelector.create(activity ?: fragment?.activity)
            .openCamera(SelectMimeType.ofVideo())
            .setLanguage(0)
            .isOriginalControl(true)
            .setRecordVideoMaxSecond(15)
            .forResultActivity(completion)

    }

    /**
     * 外部预览
     */
    fun externalPreview(
        fragment: Fragment? = null,
        context: Context,
        position: Int,
        medias: ArrayList<LocalMedia>,
        activity: Activity? = null
    ) {
        // Opens a full-screen preview of medias, starting at index position. Videos loop
        // automatically and pause or resume in the library's own player, because the system video
        // player is switched off.
        PictureSelector.create(activity ?: fragment?.activity)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(getWeChatStyle(context))
            .setLanguage(0)
            .isLoopAutoVideoPlay(true)
            .isPreviewFullScreenMode(true)
            .isVideoPauseResumePlay(true)
            .isUseSystemVideoPlayer(false)
            .startActivityPreview(position, false, medias)
    }

    /**
     * Builds the PictureSelectorStyle shared by the gallery and preview screens. Colors are
     * resolved through ContextCompat against the given context, so the context must be able to
     * read the app's resources.
     */
    private fun getWeChatStyle(context: Context): PictureSelectorStyle {
        val mainStyle = SelectMainStyle().apply {
            isSelectNumberStyle = true
            // Show when previewing pictures and videos. 预览图片和视频时是否显示数字序列
            // Currently, only WeChat style is supported. 目前仅微信风格支持
            isPreviewSelectNumberStyle = false
            isPreviewDisplaySelectGallery = true
            selectBackground = R.drawable.ps_default_num_selector
            previewSelectBackground = R.drawable.ps_preview_checkbox_selector
            selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
            selectNormalTextColor = ContextCompat.getColor(context, R.color.ps_color_53575e)
            setSelectNormalText(R.string.ps_send)
            adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
            adapterPreviewGalleryItemSize = DensityUtil.dip2px(context, 52f)
            setPreviewSelectText(R.string.ps_select)
            previewSelectTextSize = 14
            previewSelectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
            previewSelectMarginRight = DensityUtil.dip2px(context, 6f)
            selectBackgroundResources = R.drawable.ps_select_complete_bg
            setSelectText(R.string.ps_send_num)
            selectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
            mainListBackgroundColor = ContextCompat.getColor(context, R.color.ps_color_black)
            isCompleteSelectRelativeTop = true
            isPreviewSelectRelativeBottom = true
            isAdapterItemIncludeEdge = false
        }
        // The title bar hides its cancel button and left-aligns the album title. The album
        // background and the grey arrow drawable to the title's right come from app drawables.
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.isHideCancelButton = true
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
        titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
        titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back

        // The bottom bar uses a half-grey background in preview. One label is supplied for when
        // nothing is selected (grey, size 16) and one for when items are selected (white).
        // isCompleteCountTips is set to false.
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(context, R.color.ps_color_half_grey)
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview)
        bottomNavBarStyle.bottomPreviewNormalTextColor = ContextCompat.getColor(context, R.color.ps_color_9b)
        bottomNavBarStyle.bottomPreviewNormalTextSize = 16
        bottomNavBarStyle.isCompleteCountTips = false
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num)
        bottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)

        // Combines the title bar and bottom bar into the style object passed to
        // setSelectorUIStyle.
        val selectorStyle = PictureSelectorStyle()
        selectorStyle.titleBarStyle = titleBarStyle
        selectorStyle.bottomBarStyle = bottomNavBarStyle
        return selectorStyle
    }

    /**
     * 自定义拍照地址
     */
    private fun createCustomCameraOutPath(context: Context, chooseMode: Int): String {
        val customFile: File
        if (SdkVersionUtils.isQ()) {
            val externalFilesDir = context.getExternalFilesDir(
                if (chooseMode == SelectMimeType.ofVideo())
                    Environment.DIRECTORY_MOVIES
                else
                    Environment.DIRECTORY_PICTURES
            )
            customFile = File(externalFilesDir?.absolutePath, "PictureSelector")
            if (!customFile.exists()) {
                customFile.mkdirs()
            }
        } else {
            val rootDir = Environment.getExternalStorageDirectory()
            customFile = File(
                rootDir.absolutePath + File.separator +
                        "CustomPictureCamera"
            )
            if (!customFile.exists()) {
                customFile.mkdirs()
            }
        }
        return customFile.absolutePath + File.separator
    }


    /**
     * 专业图库选择
     */
    fun pictureSelector(
        context: Activity,
        pictureMimeType: Set<MimeType> = MimeType.ofAll(),
        maxSelectNum: Int = 9,
        completion: OnImagePickCompleteListener
    ) {
        // ImagePicker shows a four-column grid with a camera entry and filters GIFs out of the
        // requested mime types. Originals are on and selected by default. Video length must fall
        // between 1000*60 = 60,000 ms (one minute) and 1000*60*20 = 1,200,000 ms (twenty minutes).
        // The null last-image and shield lists mean no items start preselected or excluded.
        ImagePicker.withMulti(WeChatPresenter())
            .setMaxCount(maxSelectNum)
            .setColumnCount(4)
            .mimeTypes(pictureMimeType)
            .filterMimeTypes(MimeType.GIF)
            .showCamera(true)
            .setPreview(true)
            .setPreviewVideo(true)
            .setVideoSinglePick(true)
            .setSinglePickImageOrVideoType(true)
            .setSinglePickWithAutoComplete(false)
            .setOriginal(true)
            .setDefaultOriginal(true)
            .setSelectMode(0)
            .setMaxVideoDuration(1000L * 60 * 20) //ms
            .setMinVideoDuration(1000L * 60) //ms
            .setLastImageList(null)
            .setShieldList(null)
            .pick(context,completion)


    }
}
