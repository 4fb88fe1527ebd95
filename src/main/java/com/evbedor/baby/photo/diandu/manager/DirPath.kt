/*
 * Builds per-user storage locations for the diandu photo feature from the current user's uid: a
 * directory under the FilePathManager path, the category-list JSON file inside it, and a key
 * prefix for settings; it also validates candidate file names.
 */
package com.evbedor.baby.photo.diandu.manager

import com.evbedor.baby.BaseApplication
import com.evbedor.baby.manager.FilePathManager

class DirPath {
    fun path(): String {
        // The trailing slash lets callers append a file name directly, as cateListJsonPath does.
        return "${FilePathManager.getInstance().dianduPhotoPath}/${BaseApplication.getInstance().userInfo.uid}/"
    }

    fun cateListJsonPath(): String {
        return "${path()}diandu_cate_list.json"
    }

    fun keyPrefix(): String {
        return "photo_diandu_setting_${BaseApplication.getInstance().userInfo.uid}_"
    }

    /**
     * A name passes only if it is non-empty, has no reserved path character and no control
     * character U+0000 to U+001F, does not end with '.', and has at most 255 UTF-16 chars; e.g.
     * "page1." fails and "page1" passes.
     */
    fun isAndroidFilenameValid(filename: String): Boolean {
        // 非法字符集 + 非可打印字符
        val illegalChars = setOf(
            '/', '\\', ':', '*', '?', '"', '<', '>', '|',
            '\u0000', '\u0001', '\u0002', '\u0003', '\u0004', '\u0005', '\u0006', '\u0007',
            '\u0008', '\u0009', '\u000A', '\u000B', '\u000C', '\u000D', '\u000E', '\u000F',
            '\u0010', '\u0011', '\u0012', '\u0013', '\u0014', '\u0015', '\u0016', '\u0017',
            '\u0018', '\u0019', '\u001A', '\u001B', '\u001C', '\u001D', '\u001E', '\u001F'
        )

        // 检查每个字符是否合法
        return filename.isNotEmpty()
                && filename.all { c -> !illegalChars.contains(c) }  // 排除特殊字符
                && !filename.endsWith('.')                // 结尾不能为点
                && filename.length <= 255                 // Android 限制
    }
}
