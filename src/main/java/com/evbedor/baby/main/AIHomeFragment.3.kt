package com.evbedor.baby.main

import androidx.compose.runtime.MutableState
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.ui.book.SelectBookConfig

class AIHomeFragment : BaseFragment() {

  companion object {
    /**
     * 主题选择处理
     */
    private fun handleSubjectChange(
        i: Int,
        frame: AIHomeFragment,
        viewModel: AIHomeViewModel,
        selectedIndex: MutableState<Int>
    ) {
      // 点击的已是当前主题项目，直接返回
      if (selectedIndex.value == i) return
      // 设置选择的顶部主题项目
      AppManager.getActivity(MainActivity::class.java).changeBottomBg(i == 3)
      selectedIndex.value = i

      frame.subject = i
      viewModel.updateStudyingIdBySubject(i)
      // Only indices 0, 1 and 2 map to their own subject books; any other index, including 3,
      // falls back to the English book.
      frame.selectBook = if (i == 0) SelectBookConfig.getEnglishBook() else if (i == 1) SelectBookConfig.getChineseBook() else if (i == 2) SelectBookConfig.getMathBook() else SelectBookConfig.getEnglishBook()
      // A null book or a course_id of 0 counts as no book chosen, so updateBook runs instead of
      // fetching book info.
      if (frame.selectBook == null || frame.selectBook?.course_id == 0) {
        frame.updateBook()
      } else {
        frame.selectBook?.let { selectBook ->
          val shortname = selectBook.course_short_name ?: selectBook.course_name
          frame.updateHomeTitle(shortname)
          viewModel.fetchBookInfo(selectBook.course_id, selectBook.term, i) { book ->
            frame.setNewkeshi(book.is_newkeshi)
            //出版社
            val pressName = if (frame.subject == 1) book.name else book.shortname
            frame.setPressName(pressName)

            if (i > 2) {
              // Passes the larger of level and grade, so level 3 with grade 5 sends 5.
              viewModel.fetchAIStudyPkHome(book.course_id, Math.max(book.level, book.grade))
            } else {
              viewModel.fetchUnitList(book.course_id)
            }
          }
        }
      }

    }

  }

}
