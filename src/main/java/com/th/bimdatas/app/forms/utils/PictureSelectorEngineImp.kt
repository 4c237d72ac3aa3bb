/*
 * Supplies the engines PictureSelector asks for when it rebuilds itself. Only the image loader is
 * real: every call builds a Glide-based engine through GlideEngine.createGlideEngine. The other
 * nine factories return null, so this class injects no compression, sandbox copy, URI-to-file
 * transform, video player, layout resources or result listener.
 */
package com.th.bimdatas.app.forms.utils

import com.luck.picture.lib.basic.IBridgeLoaderFactory
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.ExtendLoaderEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.luck.picture.lib.engine.SandboxFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.engine.VideoPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * PictureSelector 进程恢复时使用的引擎: 只提供图片加载, 其余用选择器自带的默认实现
 */
class PictureSelectorEngineImp : PictureSelectorEngine {
    override fun createImageLoaderEngine(): ImageEngine = GlideEngine.createGlideEngine()
    override fun createCompressEngine(): CompressEngine? = null
    override fun createCompressFileEngine(): CompressFileEngine? = null
    override fun createLoaderDataEngine(): ExtendLoaderEngine? = null
    override fun createVideoPlayerEngine(): VideoPlayerEngine<*>? = null
    override fun onCreateLoader(): IBridgeLoaderFactory? = null
    override fun createSandboxFileEngine(): SandboxFileEngine? = null
    override fun createUriToFileTransformEngine(): UriToFileTransformEngine? = null
    override fun createLayoutResourceListener(): OnInjectLayoutResourceListener? = null
    /**
     * With no result listener here, this class gives the selector nowhere to deliver a selection.
     */
    override fun getResultCallbackListener(): OnResultCallbackListener<LocalMedia>? = null
}
