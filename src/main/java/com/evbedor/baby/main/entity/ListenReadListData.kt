/*
 * Mutable data holders for a list screen that combines Kind entries with menu items taken from
 * ListenReadHomeData.Item. Every property has a default, so each class can be built without
 * arguments.
 */
package com.evbedor.baby.main.entity

data class ListenReadListData(
        var kind_list: List<Kind> = listOf(),
        var menu_list: List<ListenReadHomeData.Item> = listOf()
) {
    /**
     * Each Kind nests its own Child list next to an is_child integer flag.
     */
    data class Kind(
            var catid: Int = 0,
            var channel: String = "",
            var child_list: List<Child> = listOf(),
            var image: String = "",
            var is_child: Int = 0,
            var subtitle: String = ""
    )

    /**
     * Child repeats catid and channel and adds parentCateId.
     */
    data class Child(
            var catid: Int = 0,
            var parentCateId: Int = 0,
            var channel: String = ""
    )
}
