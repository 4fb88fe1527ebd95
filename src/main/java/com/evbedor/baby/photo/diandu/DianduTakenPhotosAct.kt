/*
 * Lists the .jpg photos saved under a directory in a 3-column grid, grouped under date header
 * rows, and lets the user tick photos and delete them together with their .json sidecar files.
 * onCreate wires the toolbar, grid and click handlers, then calls inflateAdapter, which reads the
 * files on the IO dispatcher, builds a flat list of headers and photos, resets the edit state and
 * binds the list. The checked flags on the entities are shared state: the adapter's checkboxes set
 * them and the delete action reads them. The deleteEnable observer keeps the delete button in step
 * with how many photos are ticked.
 */
package com.evbedor.baby.photo.diandu

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.google.gson.JsonObject
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.ActDianduTakenPhotosBinding
import com.evbedor.baby.photo.diandu.dialog.DianduDeleteDialog
import com.evbedor.baby.photo.diandu.entity.TakenPhotoEntity
import com.evbedor.baby.photo.diandu.manager.DirPath
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.utils.GlideApp
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DianduTakenPhotosAct : BaseActivity() {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, DianduTakenPhotosAct::class.java))
        }
    }

    private lateinit var binding: ActDianduTakenPhotosBinding
    lateinit var photoAdapter: PhotoAdapter

    /**
     * Each assignment runs the observer, which enables or dims the delete button. On false it also
     * resets the label to plain "删除", because only the checkbox handler writes the counted label.
     */
    private var deleteEnable: Boolean by Delegates.observable(false) { _, _, newValue ->
        binding.reCapture.isEnabled = newValue
        binding.reCapture.alpha = if (newValue) 1f else 0.5f
        if (!newValue) binding.reCapture.text = "删除"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActDianduTakenPhotosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener { finish() }
        binding.tvEdit.setOnClickListener {
            // Edit mode is toggled by reading the current label text, so the "编辑"/"取消" strings
            // here must match the ones set in inflateAdapter.
            if (TextUtils.equals("编辑", binding.tvEdit.text.toString())) {
                binding.tvEdit.text = "取消"
                photoAdapter.setEdit(true)
                binding.reCapture.visibility = View.VISIBLE
            } else {
                binding.tvEdit.text = "编辑"
                photoAdapter.setEdit(false)
                // Leaving edit mode clears every tick, so the next edit session starts with
                // nothing selected and the button disabled.
                photoAdapter.dataList.forEach { it.checked = false }
                photoAdapter.notifyDataSetChanged()
                deleteEnable = false
                binding.reCapture.visibility = View.GONE
            }
        }

        photoAdapter = PhotoAdapter()
        // With no item animator, notifyItemChanged redraws a toggled checkbox in place without a
        // change animation.
        binding.recyclerView.itemAnimator = null
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Uses the same empty-imgPath rule as getItemViewType: a photo takes 1 of the 3 spans,
            // and a header row takes all 3, which puts each date on its own line.
            override fun getSpanSize(position: Int): Int {
                val item = photoAdapter.getItem(position)
                val isPhoto = !TextUtils.isEmpty(item.imgPath)
                return if (isPhoto) 1 else 3
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val viewType = photoAdapter.getItemViewType(position)
                // Only photo cells (type 1) get the 5-unit padding on every side; headers get no
                // offset.
                if (viewType == 1) {
                    outRect.left = 5.toPx()
                    outRect.right = 5.toPx()
                    outRect.top = 5.toPx()
                    outRect.bottom = 5.toPx()
                }
            }

        })
        binding.recyclerView.adapter = photoAdapter

        photoAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val entity = photoAdapter.getItem(position)
            val json = JsonObject()
            json.addProperty("imgPath", entity.imgPath)
            // The index is counted among photos only, leaving out headers. For example, in
            // [header, A, B, header, C], photo C gets index 2. indexOf returns -1 when no match is
            // found, and that case is sent as 0.
            val index = photoAdapter.dataList.filter {
                !TextUtils.isEmpty(it.imgPath)
            }.indexOf(entity)
            json.addProperty("position", if (index == -1) 0 else index)
            DianduRecognizeResultAct.launch(this, json.toString())
        }

        binding.reCapture.setOnClickListener {
            DianduDeleteDialog(
                this,
                "图书分类中的图片会同步删除"
            ) {
                // The files are deleted on the IO dispatcher, and then the list is reloaded from
                // disk. The reload also leaves edit mode and clears the selection.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        val choose = photoAdapter.dataList.filter { it.checked }
                        choose.forEach {
                            FileUtils.delete(it.imgPath)
                            // Each photo's sidecar file shares its full path with ".json"
                            // appended, so both are removed together.
                            FileUtils.delete("${it.imgPath}.json")
                        }
                    }
                    inflateAdapter()
                }
            }.show()
        }

        inflateAdapter()
    }

    private fun inflateAdapter() {
        val path = DirPath().path()
        lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) {
                // The listing is recursive. Names containing "demo" are dropped and only paths
                // ending in ".jpg" are kept. A null listing leaves data null, so the results list
                // is empty and the no-data view is shown.
                FileUtils.listFilesInDir(path, true)?.filter {
                    !FileUtils.getFileNameNoExtension(it).contains("demo") && it.absolutePath.endsWith(
                        ".jpg"
                    )
                }?.map {
                    // Both the timestamp and the index come from the file name. For example,
                    // "123_4.jpg" gives dateline 123 and index 4.
                    val time = it.absolutePath.getTimeMillis()
                    val formatTime = time.getFormatTime()
                    TakenPhotoEntity(
                        date = formatTime,
                        dateline = time,
                        imgPath = it.absolutePath,
                        checked = false,
                        index = it.absolutePath.getItemIndex()
                    )
                }?.sortedByDescending {
                    it.dateline
                }
            }
            val results = arrayListOf<TakenPhotoEntity>()
            var date = ""
            data?.forEach {
                // A header entity, with a date but no imgPath, is inserted whenever the date
                // changes. For example, photos dated X, X, Y become [header X, photo, photo,
                // header Y, photo].
                if (date != it.date) {
                    date = it.date
                    results.add(TakenPhotoEntity(date = it.date, dateline = it.dateline))
                }
                results.add(it)
            }

            // Every reload, including the one after a delete, returns the screen to the non-edit
            // state.
            binding.tvEdit.text = "编辑"
            binding.reCapture.visibility = View.GONE
            deleteEnable = false
            photoAdapter.editable = false
            photoAdapter.bindData(true, results)
            if (photoAdapter.dataList.isEmpty()) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.tvNoData.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 根据图片名获取图片保存时间
     */
    private fun String.getTimeMillis(): Long {
        val baseFileName = FileUtils.getFileNameNoExtension(this)
        // The part before the first "_" of the base name is parsed as epoch milliseconds.
        return baseFileName.split("_")[0].toLong()
    }

    private fun String.getItemIndex(): Int {
        val baseFileName = FileUtils.getFileNameNoExtension(this)
        // The part after the first "_" is the item index; if it is not numeric, the index falls
        // back to 0.
        return baseFileName.split("_")[1].toIntOrNull() ?: 0
    }

    /**
     * 将时间戳转换格式化时间
     */
    private fun Long.getFormatTime(): String {
        // The day is formatted as year.month.day in the fixed GMT+08:00 zone. Grouping and the
        // "today" check therefore use that zone whatever the device zone is.
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
        return sdf.format(this)
    }

    /**
     * This is an inner class so it can reach binding and deleteEnable. View type 0 is a date
     * header and type 1 is a photo cell.
     */
    inner class PhotoAdapter : BaseArrayRecyclerAdapter<TakenPhotoEntity>() {
        var editable: Boolean = false

        override fun bindView(viewType: Int): Int {
            return if (viewType == 0) R.layout.item_diandu_taken_photo_title else R.layout.item_diandu_taken_photo
        }

        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            return if (!TextUtils.isEmpty(item.imgPath)) 1 else 0
        }

        /**
         * notifyDataSetChanged rebinds every row, so every photo cell shows or hides its checkbox
         * at once.
         */
        fun setEdit(boolean: Boolean) {
            editable = boolean
            notifyDataSetChanged()
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: TakenPhotoEntity, position: Int) {
            if (getItemViewType(position) == 0) {
                val tvDate = holder.obtainView<TextView>(R.id.tvDate)
                // A header whose date equals today's date, formatted the same way, is shown as
                // "今天".
                tvDate.text = if (t.date == System.currentTimeMillis().getFormatTime()) "今天" else t.date
            } else {
                val ivPhoto = holder.obtainView<RoundedImageView>(R.id.ivPhoto)
                val rlCheckbox = holder.obtainView<RelativeLayout>(R.id.rlCheckbox)
                val ivCheckbox = holder.obtainView<ImageView>(R.id.ivCheckbox)
                rlCheckbox.visibility = if (editable) View.VISIBLE else View.GONE
                GlideApp.with(ivPhoto).load(File(t.imgPath)).into(ivPhoto)
                if (t.checked) {
                    ivCheckbox.setImageResource(R.drawable.svg_check_green22)
                } else {
                    ivCheckbox.setImageResource(R.drawable.svg_check_gray22)
                }
                rlCheckbox.setOnClickListener {
                    // Toggling a tick recounts the checked items across the whole list. The count
                    // drives the button label, for example "删除（2个）", and deleteEnable. A count of
                    // 0 disables the button, and the observer restores the plain label.
                    t.checked = !t.checked
                    notifyItemChanged(position)
                    val count = dataList.count {
                        it.checked
                    }
                    binding.reCapture.text = if (count > 0) "删除（${count}个）" else "删除"
                    deleteEnable = count > 0
                }
            }
        }
    }
}
