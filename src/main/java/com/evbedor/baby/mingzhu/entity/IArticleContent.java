/*
 * Declares the item type codes that article content reports through getType(). ARTICLE_NOTE_TYPE
 * and TYPE_TITLE share the value 1, so code that reads the type cannot tell those two apart.
 */
package com.evbedor.baby.mingzhu.entity;

public interface IArticleContent {

        int TYPE_CONTENT = 0;

        int TYPE_TITLE = 1;

        int ARTICLE_NOTE_TYPE = 1;
        int TYPE_NOTES_TITLE = 2;
        int TYPE_NOTES = 3;
        int TYPE_EMPTY_COMMENT = 4;// 这是空评论状态
        int TYPE_T12 = 5;//猜你喜欢 类型

        int TYPE_BOTTOM_WX_BANNER = 6;

        int PERIODICAL_CATEGORY_TITLE = 7;
        int PERIODICAL_CATEGORY_ITEM = 8;
        int PERIODICAL_GO_RESULT_ITEM = 9;
    int PERIODICAL_REPORT_CONTENT = 10;
    int TYPE_NEXT = 11;

    int EXPLAIN_POINT_TOP_TYPE = 12;// 顶部说明
        /**
         * 增加跟读的原文显示类型
         */
        int PERIODICAL_ARTICLE_NOTE_TYPE = 40;


    int getType();

}
