package com.th.bimdatas.app.upload.utils

import com.google.gson.reflect.TypeToken
import com.th.bimdatas.db.wcdb.app.entity.FormMedia

/**
 * Gson type token for a list of FormMedia.
 */
class MediaMediasTypeToken : TypeToken<List<FormMedia>>()
