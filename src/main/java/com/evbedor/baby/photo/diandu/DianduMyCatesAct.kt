/*
 * Shows the user's books as a three-column grid, where each book is a folder under
 * DirPath().path() and also an entry in a JSON list file at cateListJsonPath(). getCateList builds
 * the shown list by merging that JSON file with the folders on disk. The companion helpers each
 * reread that merged list, change it and write the JSON back, and bindData reloads the grid from
 * it afterwards. In edit mode the adapter's editable flag reveals checkboxes, and the checked
 * items feed the delete button, which drops them from the adapter and then removes their folders
 * on the IO dispatcher. The entry named "新增图书" acts as an add tile, and a long press on any other
 * book opens the set-default and rename dialog.
 */
package com.evbedor.baby.photo.diandu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.ActDianduBooksBinding
import com.evbedor.baby.photo.diandu.dialog.AddDianduBookDialog
import com.evbedor.baby.photo.diandu.dialog.DianduDeleteDialog
import com.evbedor.baby.photo.diandu.dialog.DianduSettingDialog
import com.evbedor.baby.photo.diandu.dialog.PhotoDianduCategoryChangeDialog
import com.evbedor.baby.photo.diandu.entity.PhotoDianduCategory
import com.evbedor.baby.photo.diandu.manager.DirPath
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.lib.utils.GlideApp
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DianduMyCatesAct : BaseActivity() {
    private lateinit var binding: ActDianduBooksBinding
    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * Each assignment pushes the new value into tvUpload.isEnabled, so it may only be set after
     * binding is inflated; the initial false does not run the callback.
     */
    private var deleteEnable: Boolean by Delegates.observable(false) { _, _, newValue ->
        binding.tvUpload.isEnabled = newValue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActDianduBooksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvUpload.text = "删除"
        binding.tvTitle.text = "我的图书"
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvEdit.setOnClickListener {
            // The button's own text holds the edit state; cancelling also clears every checked
            // flag so the next edit session starts empty.
            if (TextUtils.equals("编辑", binding.tvEdit.text.toString())) {
                binding.tvEdit.text = "取消"
                categoryAdapter.setEdit(true)
                binding.tvUpload.visibility = View.VISIBLE
            } else {
                binding.tvEdit.text = "编辑"
                categoryAdapter.setEdit(false)
                categoryAdapter.dataList.forEach { it.checked = false }
                categoryAdapter.notifyDataSetChanged()
                deleteEnable = false
                binding.tvUpload.visibility = View.GONE
            }
        }
        categoryAdapter = CategoryAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        binding.tvVipTip.visibility = View.GONE
        binding.tvUpload.visibility = View.GONE
        binding.recyclerView.adapter = categoryAdapter
        binding.tvUpload.setOnClickListener {
            DianduDeleteDialog(this, null) {
                // lifecycleScope runs on the main thread, so the list change and notify happen
                // there before the switch to IO.
                lifecycleScope.launch {
                    // Drop the checked books from the list, then delete their folders off the main thread
                    val checkedList = categoryAdapter.dataList.filter { it.checked }
                    // The checked items must leave dataList before deleteLocalBooks runs, because
                    // that method saves dataList itself as the new JSON list.
                    categoryAdapter.dataList.removeAll(checkedList)
                    categoryAdapter.notifyDataSetChanged()
                    withContext(Dispatchers.IO) {
                        deleteLocalBooks(checkedList)
                    }
                }
                // These resets run right after the coroutine is launched, not after the folders
                // are gone.
                binding.tvEdit.text = "编辑"
                binding.tvUpload.visibility = View.GONE
                deleteEnable = false
                categoryAdapter.editable = false
            }.show()
        }
        categoryAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val item = categoryAdapter.getItem(position)
            // The add tile is found by its name, not by its position.
            if (item.name == "新增图书") {
                AddDianduBookDialog(this@DianduMyCatesAct, "") { name ->
                    if (!DirPath().isAndroidFilenameValid(name)) {
                        showToast("文件名非法")
                    } else {
                        createNewBook(name)
                    }
                }.show()
            } else {
                // The pages screen receives the book as a JSON string under the key "dianduBook".
                val categoryJson = JsonObject()
                categoryJson.add("dianduBook", JsonFactory.toJsonTree(item))
                DianduBookPagesAct.launch(this@DianduMyCatesAct, categoryJson.toString())
            }
        }
        categoryAdapter.setOnItemLongClickListener { adapter, holder, view, position ->
            val item = categoryAdapter.getItem(position)
            // A long press on the add tile does nothing.
            if (item.name == "新增图书") {

            } else {
                PhotoDianduCategoryChangeDialog(this@DianduMyCatesAct,
                    {
                        // Each dialog action writes to disk first and then calls bindData so the
                        // grid rereads the saved list.
                        setCateDefault(item)
                        bindData()
                    },
                    {
                        AddDianduBookDialog(this@DianduMyCatesAct, item.name) { name ->
                            if (!DirPath().isAndroidFilenameValid(name)) {
                                showToast("文件名非法")
                            } else {
                                changeCateName(item, name)
                                bindData()
                            }
                        }.show()
                    }
                ).show()
            }

        }
        bindData()
    }

    /**
     * Rebuilds the list from disk on every call, so any unsaved changes in the adapter are
     * replaced.
     */
    fun bindData() {
        categoryAdapter.bindData(true, getCateList())
    }

    /**
     * Writes the adapter's current list rather than a fresh getCateList result, so the JSON
     * matches what is on screen.
     */
    internal fun deleteLocalBooks(list: List<PhotoDianduCategory>) {
        list.forEach {
            FileUtils.delete(DirPath().path() + it.name)
        }
        val json = JsonFactory.toJson(categoryAdapter.dataList)
        FileIOUtils.writeFileFromString(DirPath().cateListJsonPath(), json)
    }

    private fun createNewBook(name: String) {
        val cateList = getCateList()
        // The duplicate check runs against the merged disk list, so a name that exists only as a
        // folder also counts.
        val count = cateList?.count { it.name == name } ?: 0
        if (count > 0) {
            showToast("该名称已存在")
            return
        }

        val category = PhotoDianduCategory(name)
        // addCategory saves the new entry at index 1 of a freshly read list, and the same insert
        // on the local copy keeps the grid in step with the file. Only the JSON entry is created
        // here, not a folder.
        addCategory(category)
        cateList?.add(1, category)
        categoryAdapter.bindData(true, cateList)
    }

    /**
     * As an inner class it can reach binding and deleteEnable, which the checkbox clicks update.
     */
    inner class CategoryAdapter : BaseArrayRecyclerAdapter<PhotoDianduCategory>() {

        var editable = false
        /**
         * Read once when the adapter is created and used only for the default book when it has no
         * thumb.
         */
        var dianduDefaultImageUrl: String = DianduSettingDialog.dianduDefaultImageUrl()
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: PhotoDianduCategory, position: Int) {

            val ivPhoto = holder.obtainView(R.id.ivPhoto) as RoundedImageView
            val rlCheckbox = holder.obtainView(R.id.rlCheckbox) as RelativeLayout
            val ivCheckbox = holder.obtainView(R.id.ivCheckbox) as ImageView
            val tvDefault = holder.obtainView(R.id.tvDefault) as TextView
            val tvName = holder.obtainView(R.id.tvName) as TextView

            if (t.name == "新增图书") {
                ivPhoto.setImageResource(R.drawable.ic_add_photo_diandu_book)
                tvName.visibility = View.GONE
                tvDefault.visibility = View.GONE
                ivCheckbox.visibility = View.GONE
            } else {
                tvName.visibility = View.VISIBLE
                tvName.text = t.name
                // A thumb starting with "http" goes through Images. Any other non-empty thumb is
                // loaded by Glide as a local file path.
                if (!t.thumb.isNullOrEmpty()) {
                    if (t.thumb.startsWith("http")) {
                        Images.getInstance().display(t.thumb, ivPhoto)
                    } else {
                        GlideApp.with(ivPhoto).load(File(t.thumb)).into(ivPhoto)
                    }
                } else if (t.thumb.isNullOrEmpty()) {
                    // With no thumb, only the book named as the default category gets the
                    // configured image URL; every other book gets the bundled drawable.
                    if (t.name == DianduSettingDialog.defaultCategoryName() && !dianduDefaultImageUrl.isNullOrEmpty()) {
                        GlideApp.with(ivPhoto).load(dianduDefaultImageUrl).into(ivPhoto)
                    } else {
                        ivPhoto.setImageResource(R.drawable.ic_diandu_default_book_thumb)
                    }
                } else {
                    GlideApp.with(ivPhoto).load(File(t.thumb)).into(ivPhoto)
                }
                // The default book and the one named as the default category never show a
                // checkbox, so they cannot be picked for deletion.
                if (editable && !t.default && t.name != DianduSettingDialog.defaultCategoryName()) {
                    rlCheckbox.visibility = View.VISIBLE
                } else {
                    rlCheckbox.visibility = View.GONE
                }
                tvDefault.visibility = if (t.default) View.VISIBLE else View.GONE
                if (t.checked) {
                    ivCheckbox.setImageResource(R.drawable.svg_check_green22)
                } else {
                    ivCheckbox.setImageResource(R.drawable.svg_check_gray22)
                }

                rlCheckbox.setOnClickListener {
                    t.checked = !t.checked
                    notifyItemChanged(position)
                    // Recounts over the whole dataList instead of keeping a running total. For
                    // example, two checked books set the label to "删除（2个）" and enable the button.
                    val list = dataList.filter { it.checked }
                    val count = list.count()
                    binding.tvUpload.text = if (count > 0) "删除（${count}个）" else "删除"
                    deleteEnable = count > 0
                }
            }
        }

        fun setEdit(b: Boolean) {
            this.editable = b
            notifyDataSetChanged()
        }

        /**
         * Every row, including the add tile, uses the same layout.
         */
        override fun bindView(viewType: Int): Int {
            return R.layout.item_diandu_book
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, DianduMyCatesAct::class.java))
        }

        /**
         * Returns null only when the JSON file is empty or missing and there are no folders.
         */
        fun getCateList():ArrayList<PhotoDianduCategory>? {
            var cateList: ArrayList<PhotoDianduCategory>? = null
            val cacheJson = FileIOUtils.readFile2String(DirPath().cateListJsonPath())
            if (!TextUtils.isEmpty(cacheJson)) {
                val tmp = JsonFactory.fromJson<ArrayList<PhotoDianduCategory>>(
                    cacheJson,
                    object : TypeToken<ArrayList<PhotoDianduCategory>>() {}.type
                )
                // JSON entries keep their saved order and fields; entries whose folders are gone
                // stay in the list.
                cateList = ArrayList<PhotoDianduCategory>()
                cateList.addAll(tmp)
            }
            val dirs = FileUtils.listFilesInDir(DirPath().path()).filter { it.isDirectory }
            val list = dirs.map { PhotoDianduCategory(it.name) }
            if (list.isNotEmpty()) {
                if (cateList == null) {
                    cateList = ArrayList(list)
                } else {
                    // Each folder not in the JSON is put at the front in turn, so new folders come
                    // out in reverse listing order. For example, JSON [A,B] with folders A, C and
                    // D gives [D,C,A,B].
                    list.forEach { tmp ->
                        if (!cateList.map {  it -> it.name }.contains(tmp.name)) {
                            cateList.add(0, tmp)
                        }
                    }
                }
            }
            return cateList
        }
        fun changeCateName(category: PhotoDianduCategory, newName: String) {
            // Returns without writing when there is no list or when newName is already taken.
            val cateList = getCateList() ?: return
            if (cateList.any { it.name == newName }) return
            for (item in cateList) {
                if (item.name == category.name) {
                    item.name = newName
                    // When the renamed book is the default, the saved default name moves with it.
                    if (item.default) {
                        DianduSettingDialog.setDefaultCategoryName(item.name)
                    }
                    break
                }
            }

            // FileUtils.rename takes only the new file name, not a full path. The folder is
            // renamed even if no entry matched.
            FileUtils.rename(DirPath().path() + "/" + category.name, newName)
            val json = JsonFactory.toJson(cateList)
            FileIOUtils.writeFileFromString(DirPath().cateListJsonPath(), json)
        }

        fun setCateDefault(category: PhotoDianduCategory) {
            val cateList = getCateList() ?: return
            cateList.forEach {
                // Only the entries with the given name end up flagged, and every other entry is
                // cleared.
                it.default = it.name == category.name
            }
            DianduSettingDialog.setDefaultCategoryName(category.name)
            val json = JsonFactory.toJson(cateList)
            FileIOUtils.writeFileFromString(DirPath().cateListJsonPath(), json)

        }

        fun deleteCategory(category: PhotoDianduCategory) {
            val cateList = getCateList() ?: return
            // Only the JSON entry is removed; the folder stays, so getCateList will add it back at
            // the front.
            cateList.removeAll { it.name == category.name }
            val json = JsonFactory.toJson(cateList)
            FileIOUtils.writeFileFromString(DirPath().cateListJsonPath(), json)
        }

        fun addCategory(category: PhotoDianduCategory) {
            val cateList = getCateList()?: ArrayList()
            // Index 1 needs at least one existing entry in the list.
            cateList.add(1, category)
            val json = JsonFactory.toJson(cateList)
            FileIOUtils.writeFileFromString(DirPath().cateListJsonPath(), json)
        }

        fun getDefaultCateName(): String {
            val cateList = getCateList() ?: return DianduSettingDialog.defaultCategoryName()
            // The first flagged entry wins; if none is flagged, the saved setting's name is used.
            return cateList.firstOrNull { d ->  d.default }?.name ?: DianduSettingDialog.defaultCategoryName()
        }

    }
}
