/*
 * Shows one photo-reading book as a three-column grid of the .jpg pages saved in its folder. Users
 * can open a page for recognition, drag pages into a new order, tick pages and delete them, and
 * take new photos; non-members first pass a free-use quota check. onCreate reads the book from the
 * intent, then inflateAdapter loads the files on the IO dispatcher, binds them and sets the book's
 * cover from the first page. Page order is stored in the file names as "<time>_<index>.jpg":
 * loading sorts by that index, and after each drag the files are renamed to match the adapter
 * order. Each page's "<image>.json" file is renamed and deleted together with it, and the edit and
 * upload modes live in the button texts that the click handlers compare.
 */
package com.evbedor.baby.photo.diandu

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.ActDianduBooksBinding
import com.evbedor.baby.dialog.PayVipDialog
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.photo.diandu.entity.PhotoDianduCategory
import com.evbedor.baby.photo.diandu.entity.TakenPhotoEntity
import com.evbedor.baby.photo.diandu.manager.DirPath
import com.evbedor.baby.ui.vip.VipHomeActivity
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.lib.utils.GlideApp
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.TimeZone
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DianduBookPagesAct : BaseActivity() {
    private lateinit var binding: ActDianduBooksBinding
    /**
     * Setting this also sets the selected state of the upload/delete button, so the button's look
     * follows whether at least one page is ticked.
     */
    private var deleteEnable: Boolean by Delegates.observable(false) { _, _, enable ->
        binding.tvUpload.isSelected = enable
    }
    /**
     * Starts at -1 and is set only by the quota callback for non-members, to the number of free
     * uses left, never below 0.
     */
    private var remainCount = -1
    lateinit var dianduBook: PhotoDianduCategory
    lateinit var pageImageAdapter: BookPageImageAdapter
    private var colorOrange = 0
    private var colorTextBlack = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActDianduBooksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        colorOrange = getColor(R.color.orange_neutral)
        colorTextBlack = getColor(R.color.skin_text_color_1)
        // The "params" extra must be a JSON object whose "dianduBook" member holds the book; the
        // name taken from it selects both the page folder and the category entry for the cover.
        val params = JsonParser.parseString(intent.getStringExtra("params")).asJsonObject
        dianduBook = JsonFactory.fromJson(params.get("dianduBook"), PhotoDianduCategory::class.java)
        binding.tvTitle.text = dianduBook.name
        binding.tvTip.text = "长按拖动图片自定义排序"
        binding.layoutTitle.setVisibility(View.GONE)
        binding.tvUpload.setVisibility(View.VISIBLE)
        binding.tvUpload.alpha = 1.0f
        binding.tvUpload.isEnabled = true
        binding.ivBack.setOnClickListener { finish() }
        // The button text is the mode flag: "编辑" enters edit mode, and any other text leaves it
        // and clears every tick so that no stale selection survives into the next edit.
        binding.tvEdit.setOnClickListener {
            when (binding.tvEdit.text.toString()) {
                "编辑" -> {
                    binding.tvEdit.text = "取消"
                    pageImageAdapter.setEdit(true)
                    binding.tvUpload.text = "删除"
                    binding.tvUpload.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvEdit.text = "编辑"
                    binding.tvUpload.text = "拍照上传"
                    pageImageAdapter.setEdit(false)
                    pageImageAdapter.dataList.forEach { photo -> photo.checked = false }
                    pageImageAdapter.notifyDataSetChanged()
                    deleteEnable = false
                }
            }

        }
        pageImageAdapter = BookPageImageAdapter()
        // Items with an empty imgPath span all three columns, as a full-width row; every other
        // page takes one cell.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val bean = pageImageAdapter.getItem(position)
                    return if (TextUtils.isEmpty(bean.imgPath)) 3 else 1
                }
            }
        }
        binding.recyclerView.addItemDecoration(PageItemDecoration())
        binding.recyclerView.adapter = pageImageAdapter
        // The position sent on is the item's index among entries that have an image path, so
        // full-width rows without a path are not counted; -1 falls back to 0.
        pageImageAdapter.setOnItemClickListener { _, _, _, itemPosition ->
            val item = pageImageAdapter.getItem(itemPosition)
            val jp = JsonObject().apply {
                addProperty("imgPath", item.imgPath)
                val index = pageImageAdapter.dataList.filter { i -> !TextUtils.isEmpty(i.imgPath) }.indexOf(item)
                addProperty("position", if (index == -1) 0 else index)
            }
            DianduRecognizeResultAct.launch(this, jp.toString())
        }
        // With the "拍照上传" text, members go straight to the camera and non-members go through
        // getRemainCount(true), which opens the camera or the VIP dialog. Any other text ("删除" or
        // "删除（n个）") deletes the ticked pages.
        binding.tvUpload.setOnClickListener {
            when (binding.tvUpload.text.toString()) {
                "拍照上传" -> {
                    if (MembershipManager.getInstance().isMembership) {
                        val jp = JsonObject().apply { addProperty("cateName", dianduBook.name) }
                        DianduTakePhotoActivity.launch(this, jp.toString())
                    } else {
                        getRemainCount(true)
                    }
                }
                else -> {
                    this.lifecycleScope.launch { startPhotoUploadCoroutine(this@DianduBookPagesAct) }
                }
            }
        }
        // Adds long-press drag reordering. Each drop ends in GridItemTouchCallback.clearView,
        // which renames the files to the new order.
        ItemTouchHelper(GridItemTouchCallback(pageImageAdapter)).attachToRecyclerView(binding.recyclerView)
        inflateAdapter()
        // Members see no tip; for non-members the quota is fetched only to fill in the tip text,
        // without opening the camera.
        if (MembershipManager.getInstance().isMembership) {
            binding.tvVipTip.visibility = View.INVISIBLE
        } else {
            binding.tvVipTip.visibility = View.VISIBLE
            getRemainCount(false)
        }
    }

    private fun downloadWithGlide(context: Context, imageUrl: String, onImageDownloaded: (Bitmap) -> Unit) {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(DownloadBitmapTarget(onImageDownloaded))
    }

    /**
     * Asks the home screen, looked up through AppManager, for the quota. If that activity is not
     * found, the callback never runs: the tip stays unchanged and no camera or dialog opens.
     */
    fun getRemainCount(isTakePhoto: Boolean) {
        AppManager.getActivity(PhotoDianduHomeAct::class.java)
            ?.getRemainCount(false, object : PhotoDianduHomeAct.OnRemainChangeListener {
                override fun remainChange(count: Int, used: Int) {
                    if (!MembershipManager.getInstance().isMembership) {
                        // For example, count 5 and used 2 give 3 uses left; used 7 gives 0 rather
                        // than -2.
                        remainCount = Math.max(0, count - used)
                    }
                    // A count of -1 or below, or more uses than allowed, shows only the upgrade
                    // prompt. Otherwise the text shows the uses left.
                    if (count <= -1 || used > count) {
                        binding.tvVipTip.setTextColor(colorOrange)
                        binding.tvVipTip.text = "开通VIP 拍照点读无限制 >"
                    } else {
                        val s = "免费体验还有${remainCount}次，开通VIP无限制 >\n" +
                                "（终身VIP送点读笔）"
                        binding.tvVipTip.setTextColor(colorTextBlack)
                        // The orange span starts at "开通VIP无限制 >" and runs 10 characters, which is
                        // exactly that phrase's length.
                        binding.tvVipTip.text = SpannableUtils.setTextForeground(
                            s,
                            s.indexOf("开通VIP无限制 >"),
                            s.indexOf("开通VIP无限制 >") + 10,
                            colorOrange
                        )
                    }
                    if (isTakePhoto) {
                        // The dialog opens only for a non-member with a real limit (count above
                        // -1) who has used it all. At exactly used == count the tip still shows
                        // the count, but the camera is refused.
                        if (!MembershipManager.getInstance().isMembership && count > -1 && used >= count) {
                            PayVipDialog(this@DianduBookPagesAct)
                                .setNegativeButton("取消", null, false)
                                .setPositiveButton { VipHomeActivity.launch(this@DianduBookPagesAct) }
                                .show()
                        } else {
                            val jp = JsonObject().apply { addProperty("cateName", dianduBook.name) }
                            DianduTakePhotoActivity.launch(this@DianduBookPagesAct, jp.toString())
                        }
                    }
                }

            })
    }

    fun inflateAdapter() {
        // Reads the files on the IO dispatcher, then resets both mode texts, the tick state and
        // the adapter's edit flag on the main thread, so a reload after a delete always returns to
        // browse mode.
        this.lifecycleScope.launch {
            val photoList = withContext(Dispatchers.IO) { loadPhotoList(this@DianduBookPagesAct) }
            binding.tvEdit.text = "编辑"
            binding.tvUpload.text = "拍照上传"
            deleteEnable = false
            pageImageAdapter.editable = false
            pageImageAdapter.bindData(true, photoList)
            if (pageImageAdapter.dataList.isEmpty()) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.tvNoData.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
            // Runs after binding because the cover is taken from the first adapter item.
            setCategoryThumb()
        }
    }

    private fun saveDemoRecognizeResult(base64: String, savePath: String) {
        RetrofitMethods.getInstance()
            .textReadGetImageOcrResult(DemoRecognizeSubscriber(savePath), base64)
    }

    /**
     * 设置图集封面
     */
    private fun setCategoryThumb() {
        // With no pages the stored cover is left unchanged.
        if (pageImageAdapter.dataList.isEmpty()) return
        val photoEntity = pageImageAdapter.getItem(0)
        // Only the category whose name equals this book's gets the first page as its cover. The
        // whole list is then written back to the category JSON file; the book-list refresh runs
        // even when no name matches.
        DianduMyCatesAct.getCateList()?.let {
            val category = it.firstOrNull { cate -> cate.name == dianduBook.name }
            category?.let { cate ->
                cate.thumb = photoEntity.imgPath
                FileIOUtils.writeFileFromString(DirPath().cateListJsonPath(), JsonFactory.toJson(it))
            }
            lifecycleScope.launch(Dispatchers.Main) {
                refreshCategoryThumb()
            }
        }
    }

    /**
     * For a name such as "1700000000000_2", the part before the first "_" is the timestamp,
     * 1700000000000. A name containing "demo" gets the current time instead. Any other name whose
     * first part is not a number throws from toLong.
     */
    fun getTimeMillis(path: String): Long {
        val fileName = FileUtils.getFileNameNoExtension(path)
        return if (fileName.contains("demo")) {
            System.currentTimeMillis()
        } else {
            fileName.split("_")[0].toLong()
        }
    }

    /**
     * "1700000000000_2" gives 2. A name without "_", or with a non-numeric second part, gives 0,
     * so such pages sort to the front.
     */
    fun getItemIndex(path: String): Int {
        val fileName = FileUtils.getFileNameNoExtension(path)
        val split = fileName.split("_")
        if (split.size == 1) {
            return 0
        } else {
            return split[1].toIntOrNull() ?: 0
        }
    }

    /**
     * The time zone is fixed at GMT+08:00, so the displayed day does not depend on the device's
     * zone.
     */
    fun getFormatTime(timeMillis: Long): String {
        val formatter = SimpleDateFormat("yyyy.MM.dd")
        formatter.timeZone = TimeZone.getTimeZone("GMT+08:00")
        return formatter.format(timeMillis)
    }

    inner class BookPageImageAdapter : BaseArrayRecyclerAdapter<TakenPhotoEntity>(),
        ItemTouchHelperAdapter {
        var editable = false
        override fun bindView(viewType: Int) = R.layout.item_diandu_book_page

        /**
         * tvIndex shows the 1-based position in the list, so the numbers follow the current drag
         * order.
         */
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: TakenPhotoEntity, position: Int) {
            val ivPhoto = holder.obtainView<RoundedImageView>(R.id.ivPhoto)
            val rlCheckbox = holder.obtainView<RelativeLayout>(R.id.rlCheckbox)
            val ivCheckBox = holder.obtainView<ImageView>(R.id.ivCheckbox)
            val tvIndex = holder.obtainView<TextView>(R.id.tvIndex)
            tvIndex.text = (position + 1).toString()
            rlCheckbox.isVisible = editable
            // Paths starting with "http" go through the shared image loader; anything else is
            // loaded as a local file with Glide.
            if (t.imgPath.startsWith("http")) {
                Images.getInstance().display(t.imgPath, ivPhoto)
            } else {
                GlideApp.with(ivPhoto)
                    .load(File(t.imgPath))
                    .into(ivPhoto)
            }
            if (t.checked) ivCheckBox.setImageResource(R.drawable.svg_check_green22)
            else ivCheckBox.setImageResource(R.drawable.svg_check_gray22)
            // Toggles this page, then recounts every ticked item in the list to update the delete
            // label and deleteEnable.
            rlCheckbox.setOnClickListener {
                t.checked = !t.checked
                notifyItemChanged(position)
                val count = dataList.filter { it.checked }.size
                binding.tvUpload.text = if (count > 0) "删除（${count}个）" else "删除"
                deleteEnable = count > 0
            }
        }

        /**
         * The item is removed, then inserted at the target index. For example, moving 0 to 2 in
         * [A, B, C] gives [B, C, A].
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int) {
            // Each onMove call moves one item to the given position, so a long drag arrives as a
            // series of moves.
            dataList.add(toPosition, dataList.removeAt(fromPosition))
            notifyItemMoved(fromPosition, toPosition)
        }

        /**
         * Drops the entry only from the list; no file is deleted here.
         */
        override fun onItemDismiss(position: Int) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }

        fun setEdit(b: Boolean) {
            this.editable = b
            notifyDataSetChanged()
        }
    }

    /**
     * Pages can be dragged in all four grid directions. Swiping is off: the swipe flags are 0 and
     * item-view swipe is disabled.
     */
    inner class GridItemTouchCallback(val adapter: BookPageImageAdapter) : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun isLongPressDragEnabled() = true

        override fun isItemViewSwipeEnabled() = false

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The adapter list is reordered at once on every onMove; the files are renamed only
            // when the drag ends, in clearView.
            val sourcePos = viewHolder.bindingAdapterPosition
            val targetPos = target.bindingAdapterPosition
            adapter.onItemMove(sourcePos, targetPos)
            return true  // 允许位置交换
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.bindingAdapterPosition
            adapter.onItemDismiss(position)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // The dragged page is faded and raised while held; clearView restores alpha 1 and
            // elevation 0.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder?.itemView?.apply {
                    alpha = 0.6f
                    elevation = 8f
                }
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.apply {
                alpha = 1f
                elevation = 0f
            }
            // Runs at the end of every drag, even one that changed nothing. Files whose name
            // already matches their position are left alone.
            renameFilesBySort()
        }

        /**
         * 按排序重命名
         */
        private fun renameFilesBySort() {
            this@DianduBookPagesAct.lifecycleScope.launch {
                renameFilesBySortCoroutine(this@GridItemTouchCallback,this@DianduBookPagesAct)
            }
        }
    }

    /**
     * The pages of this book: its .jpg files, in their saved order (the index after "_" in the
     * file name).
     */
    private fun loadPhotoList(act: DianduBookPagesAct): List<TakenPhotoEntity> {
        // Only regular files ending in ".jpg" count as pages, so the "<image>.json" recognition
        // files in the same folder are skipped.
        val dir = DirPath().path() + act.dianduBook.name
        return FileUtils.listFilesInDir(dir).filter { it.isFile && it.name.endsWith(".jpg") }.map {
            val time = act.getTimeMillis(it.absolutePath)
            // sortedBy is stable, so pages with the same index, such as several whose names have
            // no "_", keep the order the folder listing gave.
            TakenPhotoEntity(
                date = act.getFormatTime(time),
                dateline = time,
                imgPath = it.absolutePath,
                checked = false,
                index = act.getItemIndex(it.absolutePath)
            )
        }.sortedBy { it.index }
    }

    /**
     * Deletes the checked pages (with their recognition files), then reloads the list.
     */
    private suspend fun startPhotoUploadCoroutine(act: DianduBookPagesAct) {
        // The ticked items are collected on the calling thread before switching to IO. Each one
        // loses its image and its "<image>.json" file, then inflateAdapter reloads from disk.
        val checked = act.pageImageAdapter.dataList.filter { it.checked }
        withContext(Dispatchers.IO) {
            checked.forEach {
                FileUtils.delete(it.imgPath)
                FileUtils.delete("${it.imgPath}.json")
            }
        }
        act.inflateAdapter()
    }

    /**
     * Shows the new cover on the book list when it is open.
     */
    private fun refreshCategoryThumb() {
        // Does nothing when the book-list activity is not open.
        AppManager.getActivity(DianduMyCatesAct::class.java)?.bindData()
    }

    /**
     * Renames the pages to "<time>_<position>.jpg" in the order they now stand (with their
     * recognition files), so the order is kept; the demo page keeps its name.
     */
    private suspend fun renameFilesBySortCoroutine(callback: GridItemTouchCallback, act: DianduBookPagesAct) {
        withContext(Dispatchers.IO) {
            // The new index is the position in the full adapter list, so skipped entries (no path,
            // or "demo" in the name) still take up an index.
            callback.adapter.dataList.forEachIndexed { position, entity ->
                if (TextUtils.isEmpty(entity.imgPath) || FileUtils.getFileNameNoExtension(entity.imgPath).contains("demo")) {
                    return@forEachIndexed
                }
                // For example, a page "1700000000000_0.jpg" dragged to position 2 becomes
                // "1700000000000_2.jpg", and its "1700000000000_0.jpg.json" becomes
                // "1700000000000_2.jpg.json". The timestamp part is kept, so only the index
                // changes.
                val newName = "${act.getTimeMillis(entity.imgPath)}_$position.jpg"
                if (newName != FileUtils.getFileName(entity.imgPath)) {
                    FileUtils.rename("${entity.imgPath}.json", "$newName.json")
                    FileUtils.rename(entity.imgPath, newName)
                    // The stored path is updated so that later renames and deletes use the current
                    // name on disk.
                    entity.imgPath = File(File(entity.imgPath).parentFile, newName).absolutePath
                }
            }
        }
        // Runs back on the lifecycle scope's main dispatcher after the renames, so the cover
        // follows whichever page is now first.
        act.setCategoryThumb()
    }

    /**
     * Implemented by BookPageImageAdapter, which GridItemTouchCallback calls to apply each move or
     * removal to its list.
     */
    interface ItemTouchHelperAdapter {
        fun onItemDismiss(position: Int)

        fun onItemMove(fromPosition: Int, toPosition: Int)
    }

    companion object {
        /**
         * params must be the JSON text that onCreate parses, with the book under "dianduBook".
         */
        fun launch(context: Context, params: String) {
            context.startActivity(
                Intent(context, DianduBookPagesAct::class.java)
                    .putExtra("params", params)
            )
        }
    }
}
