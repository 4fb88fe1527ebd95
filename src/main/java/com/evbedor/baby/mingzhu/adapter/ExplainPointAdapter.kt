/*
 * Feeds a RecyclerView with article explanation rows: one header row that renders HTML background
 * text with images fetched over the network, and explanation rows that show example sentences, an
 * info block, a colour-coded sentence analysis and a translation. getItemViewType reads each
 * item's type, onCreateDefaultViewHolder picks a layout from it, and onBindDefaultViewHolder hands
 * the position to the matching view holder's bindData. Each explanation row builds its own nested
 * SentenceAdapter, and RadiusSpan draws the coloured character backgrounds used by the analysis
 * legend, the analysis body and the highlighted filling words. Tapping a word in the article,
 * info, analysis, translation or English sentence views opens an ExtractWordDialog, and dismissing
 * it clears the selection.
 */
package com.evbedor.baby.mingzhu.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ExplainPointSentenceItemBinding
import com.evbedor.baby.databinding.ItemExplainPointBinding
import com.evbedor.baby.databinding.ItemExplainPointTopBinding
import com.evbedor.baby.mingzhu.entity.ExplainPoint
import com.evbedor.baby.mingzhu.entity.ExplainPointContent
import com.evbedor.baby.mingzhu.entity.IArticleContent
import com.evbedor.baby.mingzhu.entity.SpeechSentence
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog
import com.evbedor.baby.utils.Utils

import java.net.URL
import java.util.Collections

class ExplainPointAdapter(var context: Context) :
    OSCBaseRecyclerAdapter<IArticleContent>(context, 0) {

  /**
   * Image cache keyed by the img source strings found in the header HTML, where a null value means
   * the source was seen but not loaded yet. The image getter writes to it on the main thread while
   * the loader thread stores results, hence the synchronized map. It lives as long as the adapter,
   * so images loaded on an earlier bind are returned at once on later binds.
   */
  private val drawableSource = Collections.synchronizedMap(mutableMapOf<String,Drawable?>())

  /**
   * Replaces the whole list through the base adapter's clear and addAll; nothing is merged.
   */
  fun refreshData(dataTemps: List<IArticleContent>) {
    clear()
    addAll(dataTemps)
  }


  /**
   * Only read when a sentence row binds, so a change shows up on rows bound after it; rows already
   * on screen keep their visibility until they are rebound.
   */
  var showCn = true

  /**
   * The view type is the item's own type field; the base type is used only when getItem returns
   * null.
   */
  override fun getItemViewType(position: Int): Int {
    return getItem(position)?.type ?: super.getItemViewType(position)
  }

  /**
   * Type 12 gets the header layout; type 0 and every other type get the explanation layout.
   */
  override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
    return when(type){
      0->{
        val binding = DataBindingUtil.inflate<ItemExplainPointBinding>(
            LayoutInflater.from(context),
            R.layout.item_explain_point, parent, false
        )
        ExplainPointVH(binding!!)
      }
      12->{
        val binding = DataBindingUtil.inflate<ItemExplainPointTopBinding>(
            LayoutInflater.from(context),
            R.layout.item_explain_point_top, parent, false
        )
        ExplainPointTopVH(binding!!)
      }
      else->{
        val binding = DataBindingUtil.inflate<ItemExplainPointBinding>(
            LayoutInflater.from(context),
            R.layout.item_explain_point, parent, false
        )
        ExplainPointVH(binding!!)
      }
    }
  }

  /**
   * Only types 0 and 12 are bound. The casts hold because the view type came from the same item's
   * type in getItemViewType; rows of any other type keep the unbound explanation layout.
   */
  override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder, item: IArticleContent, position: Int) {
    when(item.type){
      0->{
        holder as ExplainPointVH
        holder.bindData(position)
      }
      12->{
        holder as ExplainPointTopVH
        holder.bindData(position)
      }
    }
    
  }
  

 inner class ExplainPointTopVH(var binding: ItemExplainPointTopBinding) : RecyclerView.ViewHolder(binding.root){
   fun bindData(position: Int){
     // A type 12 item must be an ExplainPoint, or the cast throws.
     val point = getItem(position)!! as ExplainPoint
     if (!TextUtils.isEmpty(point.article_background)){
       binding.articleBg.visibility = View.VISIBLE
       binding.articleBgTitle.visibility = View.VISIBLE
       // An empty word returns early, so no dialog opens.
       binding.articleBg.setOnClickWordListener { word, view ->
         if (TextUtils.isEmpty(word)){
           return@setOnClickWordListener
         }
         val dialog = ExtractWordDialog(view.context).builder()
         dialog.setOnDismissListener {
           view.dismissSelected()
         }
         dialog.show(word)

       }
       // Unloaded image sources are registered with a null drawable and filled in by the loader thread below
       val getter = Html.ImageGetter {
         // An empty source gets no image and is not added to the cache.
         if (TextUtils.isEmpty(it)){
           return@ImageGetter null
         }
         var drawable = drawableSource.get(it)
         if (drawableSource.containsKey(it) && drawable!=null){
           return@ImageGetter drawableSource.get(it)
         }
         drawableSource[it]=null
         return@ImageGetter null
       }
       // Besides setting the text, this first pass sends every img source through the getter,
       // which records it in drawableSource for the loader thread.
       binding.articleBg.text = Html.fromHtml(point.article_background, getter,null)
       Thread{
         // Copies the map under its own lock before iterating, so puts from the getter or from
         // this loop do not disturb the iteration. Every key in the copy is fetched again,
         // including ones loaded on earlier binds, and each bind starts its own thread.
         synchronized(drawableSource) { drawableSource.toMap() }.forEach {
           // Any failure, such as a bad URL, a network error or a null drawable from
           // createFromStream hitting the !!, is swallowed, and that entry stays null, so the
           // image is left out on the next render.
           try {
           val path = URL(it.key)
           var drawable = Drawable.createFromStream(path.openStream(), it.key)
           // Images are scaled to half the screen width with the aspect ratio kept: for a 1080 px
           // screen the width is 540, and an 800×400 image becomes 540×270.
           val widthPx = (ScreenUtils.getScreenWidth() * 0.5).toInt()
           drawable!!.setBounds(
             0, 0, widthPx,
               (drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth * widthPx).toInt()
           );
           drawableSource[it.key]=drawable
           } catch (e: Exception) {
           }
         }
         // Posts back to the UI thread, where a second fromHtml pass now finds the loaded
         // drawables through the same getter.
         binding.articleBg.post{
           binding.articleBg.text = Html.fromHtml(point.article_background, getter,null)
         }
       }.start()

     }else{
       binding.articleBg.visibility = View.GONE
       binding.articleBgTitle.visibility = View.GONE
     }
   }
 }


  inner class ExplainPointVH(var binding: ItemExplainPointBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(position: Int) {
      // A type 0 item must be an ExplainPointContent.
      val content = getItem(position)!! as ExplainPointContent
      if (content.sentence_list.isNullOrEmpty()){
        binding.sentenceRv.visibility = View.GONE
      }else{
        // A new nested adapter is built on every bind. A null filling_word becomes an empty
        // string, which turns highlighting off.
        val adapter = SentenceAdapter(content.filling_word?: "")
        binding.sentenceRv.visibility = View.VISIBLE
        binding.sentenceRv.adapter = adapter
        adapter.refreshData(content.sentence_list!!.toMutableList())
      }

      if (TextUtils.isEmpty(content.info)){
        binding.infoContainer.visibility = View.GONE
      }else{
        binding.infoContainer.visibility = View.VISIBLE
        binding.info.text = Html.fromHtml(content.info)
        binding.info.setOnClickWordListener { word, view ->
          if (TextUtils.isEmpty(word)){
            return@setOnClickWordListener
          }
          val dialog = ExtractWordDialog(view.context).builder()
          dialog.setOnDismissListener {
            view.dismissSelected()
          }
          dialog.show(word)
        }
      }

      // The analysis and translation share one container, so if either text is empty both are
      // hidden.
      if (TextUtils.isEmpty(content.analyse) || TextUtils.isEmpty(content.translate)){
        binding.analyseTranslateContainer.visibility = View.GONE
      }else{
        // Each entry holds a colour, a one-character label with its background alpha, and a full
        // label with its background alpha. The linked map keeps this order for the legend, and
        // each key must be one character, because the parser below looks keys up by a single char.
        val analyseKeyMap =    linkedMapOf(
          "主" to AnalyseItem(Color.parseColor("#FF4D4D"),"主",0.12f,"主语",0.24f),
          "谓" to AnalyseItem(Color.parseColor("#FF9900"),"谓",0.12f,"谓语",0.24f),
          "宾" to AnalyseItem(Color.parseColor("#0BA95C"),"宾",0.12f,"宾语",0.24f),
          "定" to AnalyseItem(Color.parseColor("#0080FF"),"定",0.12f,"定语",0.12f),
          "状" to AnalyseItem(Color.parseColor("#BF5AF2"),"状",0.12f,"状语",0.06f),
          "补" to AnalyseItem(Color.parseColor("#5E5CE6"),"补",0.1f,"补语",0.1f),
          "表" to AnalyseItem(Color.parseColor("#EB3434"),"表",0.1f,"表语",0.1f),
          "同" to AnalyseItem(Color.parseColor("#64D2FF"),"同",0.1f,"同位语",0.1f)
        )

        binding.analyseTranslateContainer.visibility = View.VISIBLE
        val analyseSpan = SpannableStringBuilder()
        // Builds the legend. Each full label is drawn one character per span, so the background
        // runs across the word with rounded ends. For a two-character label, index 0 is 1 (rounded
        // left) and index 1 is 2 (rounded right). For three characters the middle one is 0. A 0.24
        // alpha gives (0.24*255).toInt() = 61.
        analyseKeyMap.values.forEach {
          for (index in it.normalKey.indices){
            val locationChar = if (index==0){
              1
            }else if (index == it.normalKey.lastIndex){
              2
            }else{
              0
            }
            val span = SpannableString(it.normalKey[index].toString())
            span.setSpan(
              RadiusSpan(ColorUtils.setAlphaComponent(it.color,(it.bgAlpa*255).toInt()),locationChar=locationChar),0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            analyseSpan.append(span)
          }
          analyseSpan.append(" ")
        }
        binding.analyseTitle.text = analyseSpan
        val analyseContent = SpannableStringBuilder()
        // Segments look like "text<key>{content}", where <key> is a single character key of analyseKeyMap
        content.analyse!!.split("}").forEach {
          if (TextUtils.isEmpty(it)){
            return@forEach
          }
          // Splitting on "}" drops the closing braces. A segment "abcK{xyz" with K a map key
          // appends "abc" as plain text, then K's label in a circle, then "xyz" with K's colour
          // behind each character. A segment with no "{" or with more than one "{", such as the
          // text after the last "}", is appended as it stands.
          val parseData = it.split("{")
          if (parseData.size != 2){
            analyseContent.append(it)
          }else{
            // A one-character prefix is taken as the key itself. Otherwise the last character is
            // the key and the rest is plain text. The key must exist in analyseKeyMap, or the !!
            // throws.
            val proData:AnalyseItem = if (parseData[0].length>1){
              analyseContent.append(parseData[0].subSequence(0, parseData[0].length - 1))
              // Copies the key's style and attaches the tagged text as content.
              analyseKeyMap[parseData[0].last().toString()]!!.cloneContent(parseData[1])
            }else{
              analyseKeyMap[parseData[0]]!!.cloneContent(parseData[1])
            }

            val simplySpan = SpannableString(proData.simplyKey)
            // The one-character label is drawn as a circle with its text in the key colour at 10
            // dp, instead of the default white text.
            simplySpan.setSpan(
              RadiusSpan(ColorUtils.setAlphaComponent(proData.color,(proData.simplyBgAlpa*255).toInt()),textColor = proData.color,textSizePx = Utils.dp2px(10)*1.0f,true),0,proData.simplyKey.length,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            analyseContent.append(simplySpan)

            for (index in proData.content.indices){
              val locationChar = if (index==0){
                1
              }else if (index == proData.content.lastIndex){
                2
              }else{
                0
              }
              val span = SpannableString( proData.content[index].toString())
              span.setSpan(
                RadiusSpan(ColorUtils.setAlphaComponent(proData.color,(proData.bgAlpa*255).toInt()),locationChar=locationChar),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              )
              analyseContent.append(span)
            }
            // A space follows each tagged phrase, as in the legend.
            analyseContent.append(" ")
          }
        }
        binding.analyse.text = analyseContent
        binding.analyse.setOnClickWordListener { word, view ->
          if (TextUtils.isEmpty(word)){
            return@setOnClickWordListener
          }
          val dialog = ExtractWordDialog(view.context).builder()
          dialog.setOnDismissListener {
            view.dismissSelected()
          }
          dialog.show(word)
        }

        binding.translate.text = Html.fromHtml(content.translate)
        binding.translate.setOnClickWordListener { word, view ->
          if (TextUtils.isEmpty(word)){
            return@setOnClickWordListener
          }
          val dialog = ExtractWordDialog(view.context).builder()
          dialog.setOnDismissListener {
            view.dismissSelected()
          }
          dialog.show(word)
        }
      }
    }
  }


  /**
   * Inner, so every row reads the outer adapter's showCn at bind time. filling_word holds
   * "|"-separated words to highlight in each English sentence.
   */
  inner class SentenceAdapter(var filling_word:String):RecyclerView.Adapter<SentenceAdapter.SentenceVH>(){
    private val datas:MutableList<SpeechSentence> = ArrayList()
    fun refreshData(tempDatas:List<SpeechSentence>){
      datas.clear()
      datas.addAll(tempDatas)
      notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SentenceVH {
      val binding = DataBindingUtil.inflate<ExplainPointSentenceItemBinding>(
        LayoutInflater.from(parent.context),
          R.layout.explain_point_sentence_item, parent, false
      )
      return SentenceVH(binding!!)
    }

    override fun onBindViewHolder(holder: SentenceVH, position: Int) {
      holder.bindData(position)
    }

    override fun getItemCount(): Int {
      return datas.size
    }

    inner class SentenceVH(var binding: ExplainPointSentenceItemBinding) : RecyclerView.ViewHolder(binding.root){
      fun bindData(position: Int){
        val item = datas[position]
        val span = SpannableString(item.en)

        if (!TextUtils.isEmpty(filling_word)){
          filling_word.split("|").forEach {
            val findStart = item.en!!.indexOf(it)
            if (findStart!=-1){
              it.forEachIndexed { index, c ->
                val locationChar = if (index==0){
                  1
                }else if (index == it.lastIndex){
                  2
                }else{
                  0
                }
                // Uses the same blue fill and alpha 61 of 255 as the grammar key marked with that
                // blue.
                span.setSpan(
                  RadiusSpan(ColorUtils.setAlphaComponent(Color.parseColor("#0080FF"),61),locationChar=locationChar), findStart+index, findStart+index+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
              }
            }
          }
        }
        binding.en.text = span
        binding.cn.text = item.cn
        if (showCn){
          binding.cn.visibility = View.VISIBLE
        }else{
          binding.cn.visibility = View.GONE
        }
        binding.en.setOnClickWordListener { word, view ->
          if (TextUtils.isEmpty(word)){
            return@setOnClickWordListener
          }
          val dialog = ExtractWordDialog(view.context).builder()
          dialog.setOnDismissListener {
            view.dismissSelected()
          }
          dialog.show(word)
        }
      }
    }
  }

  /**
   * simplyKey and simplyBgAlpa style the circled label, normalKey and bgAlpa style the legend and
   * the content backgrounds, and content is the tagged text that a clone carries.
   */
  private  class AnalyseItem(
    var color:Int = 0,
    var simplyKey:String="",
    var simplyBgAlpa:Float = 1f,
    var normalKey:String="",
    var bgAlpa:Float=1f,  var content:String=""
  ){
     fun cloneContent(content: String)=AnalyseItem(color,simplyKey,simplyBgAlpa,normalKey,bgAlpa,content)
  }


  // locationChar: 0 = middle character, 1 = first character (rounded left), 2 = last character (rounded right)
  inner class RadiusSpan(
    var bgColor: Int,
    var textColor: Int=Color.WHITE,
    var textSizePx:Float=-1f,
    var isCircle:Boolean=false,
    var locationChar:Int = 0
  ):ReplacementSpan() {
    /**
     * Set in getSize and read in draw, so draw relies on getSize having run first for the same
     * span; every span is created for its own character or label, so the value is never shared.
     */
    private var mWidth = 0
    private val padding = Utils.dp2px(4)

    override fun getSize(
      paint: Paint,
      text: CharSequence?,
      start: Int,
      end: Int,
      fm: Paint.FontMetricsInt?
    ):
        Int {
      // Adds padding below the glyphs by raising bottom and descent, so the line gets taller and
      // the background has room under the baseline.
      val fm1 = paint.fontMetrics
      if (fm != null) {
        fm.top = fm1.top.toInt()
        fm.ascent = fm1.ascent.toInt()
        fm.bottom = fm1.bottom.toInt() + padding
        fm.descent = fm1.descent.toInt() + padding
      }
     // Each end character gets one padding on the side where draw leaves space, and middle
     // characters get none, so the backgrounds join up. A circle gets padding on both sides. For a
     // 20 px glyph and 8 px padding this gives 28 for an end character, 20 for a middle one and 36
     // for a circle.
     if (!isCircle){
          mWidth =
            if (locationChar>0){
              (paint.measureText(text, start, end) + padding).toInt()
            }else{
              paint.measureText(text, start, end).toInt()
            }

      }else{
        mWidth = (paint.measureText(text, start, end)+padding*2).toInt()
      }

      return mWidth
    }

    override fun draw(
      canvas: Canvas,
      text: CharSequence,
      start: Int,
      end: Int,
      x: Float,
      top: Int,
      y: Int,
      bottom: Int, paint: Paint
    ) {
      paint.isAntiAlias = true
      // fontMetrics.top is negative, so y plus this value is the top of the glyph box above the
      // baseline y.
      val defaultTextSize = paint.fontMetrics.top
      val defaultTextSizeBottom = paint.fontMetrics.bottom
      if (isCircle){
        // The circle has an 8 dp radius and its centre at (x+r, y+top+r). The text is measured
        // after switching to textSizePx and centred in the circle, horizontally at x+r−w/2 and
        // vertically by placing the baseline at centreY−h/2−top of the new metrics.
        val circleRaidis = Utils.dp2px(8)
        paint.color = bgColor
        canvas.drawCircle(x+circleRaidis,y+defaultTextSize+circleRaidis,circleRaidis.toFloat(),paint)

        paint.color = textColor
        paint.textSize = textSizePx
        val fontMetrics = paint.getFontMetrics()
        val fontMetricsHeight = fontMetrics.bottom - fontMetrics.top
        val fontMetricsText = paint.measureText(text, start, end)
        val textLeft:Float = x+(circleRaidis-fontMetricsText/2)
        val textBottom = circleRaidis-fontMetricsHeight/2+(y+defaultTextSize-fontMetrics.top)


        canvas.drawText(text,start,end,textLeft,textBottom,paint)

      }else{
        // Keeps the paint's text colour so the glyph can be drawn in it after the background fill.
        val preColor = paint.color
        paint.color = bgColor

        // The background runs from the glyph top to the glyph bottom and spans the width getSize
        // reported.
        val rect = RectF(x, y + defaultTextSize, x + mWidth, y + defaultTextSizeBottom)

        val rc =Utils.dp2px(4).toFloat()
        when(locationChar){
          0->{
            canvas.drawRect(rect, paint)
          }
          // Goes from the top-left arc (180° to 270°) along the top and right edges, then back
          // along the bottom to the bottom-left arc (90° to 180°), giving rounded corners on the
          // left only.
          1->{
            val path = Path()
            path.arcTo(RectF(rect.left,rect.top,rect.left+rc*2,rect.top+rc*2),180f,90f,false)
            path.lineTo(rect.right,rect.top)
            path.lineTo(rect.right,rect.bottom)
            path.lineTo(rect.left+rc*2,rect.bottom)
            path.arcTo(RectF(rect.left,rect.bottom-rc*2,rect.left+rc*2,rect.bottom),90f,90f,false)
            path.close()
            canvas.drawPath(path,paint)
          }
          // The mirror of case 1: a top-right arc (270° to 360°), the right edge, a bottom-right
          // arc (0° to 90°), then square left corners.
          2->{
            val path = Path()
            path.arcTo(RectF(rect.right-rc*2,rect.top,rect.right,rect.top+rc*2),270f,90f,false)
            path.lineTo(rect.right,rect.bottom-rc*2)
            path.arcTo(RectF(rect.right-rc*2,rect.bottom-rc*2,rect.right,rect.bottom),0f,90f,false)
            path.lineTo(rect.left,rect.bottom)
            path.lineTo(rect.left,rect.top)
            path.close()
            canvas.drawPath(path,paint)
          }
        }
        paint.color = preColor
        when(locationChar){
          // The first character is shifted right by the padding that getSize added before it. The
          // last character's padding trails after it. Any locationChar outside 0..2 draws neither
          // background nor text.
          0-> canvas.drawText(text,start,end,x,y.toFloat(),paint)
          1-> canvas.drawText(text,start,end,x+padding,y.toFloat(),paint)
          2-> canvas.drawText(text,start,end,x,y.toFloat(),paint)
        }

      }
    }

  }

}
