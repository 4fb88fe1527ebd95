package com.evbedor.baby.yuwen.strokes.entity;

import java.util.List;

/**
 * The sample keys above lack select, which holds selection state kept beside the parsed fields.
 */
public class YuWenStrokeInfoEntity {

    /**
     * wid : 1
     * name : 哥
     * voice : h5/voice/1256.mp3
     * bihua_num : 6
     * stroke : M3 84 Q169 99 336 116 Q 350 115 354 125 Q355 136 341 137 Q 159 123 446 106 Q 332 140 314 147 Q 320 159 307 164 Q 296 177 281 169 Q 226 192 218 199 Q 178 225 175 245 Q 170 267 177 268 Q 213 240 222 227 Q 238 215 238 266 Q 230 353 218 446 L 186 461 Q 192 412 180 317 Q 168 273 192 249
     * median : 315 71 133 35 421 120 149 474 623 729 653 419 415 423 385 506 371 518
     * pinyin :
     * book_id : 24
     * unit_id : 147
     * two_unit_id : 228
     * bihua : [{"name":"竖提","mp3":"h5/vbihua/17.mp3"},{"name":"撇","mp3":"h5/vbihua/20.mp3"},{"name":"横","mp3":"h5/vbihua/8.mp3"},{"name":"横斜钩","mp3":"h5/vbihua/12.mp3"},{"name":"横折弯钩","mp3":"h5/vbihua/33.mp3"},{"name":"横","mp3":"h5/vbihua/8.mp3"}]
     */

    public boolean select;

    public int wid;
    public String name;
    /**
     * A relative path such as h5/voice/1256.mp3, not a full URL.
     */
    public String voice;
    /**
     * In the sample, bihua_num is 6 and bihua lists 6 strokes.
     */
    public int bihua_num;
    public String stroke;
    public String median;
    public String pinyin;
    public int book_id;
    public int unit_id;
    public int two_unit_id;
    public List<BihuaBean> bihua;

    public static class BihuaBean {
        /**
         * name : 竖提
         * mp3 : h5/vbihua/17.mp3
         */

        public String name;
        /**
         * A relative path such as h5/vbihua/17.mp3; strokes with the same name share one file.
         */
        public String mp3;
    }
}
