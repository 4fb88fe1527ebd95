/*
 * Groups server-supplied settings, each in a small holder of its own: a version number, a
 * pronunciation URL, a share value, a QQ group entry, a string setting, three WeChat strings and
 * the scholarship lists.
 */
package com.evbedor.baby.entity;

public class ServerConfigEntity {

    public DianDuVersion diandu_version;

    public WordPronounce word_pronounce;

    /**
     * Typed as Object, so no structure is fixed at compile time and readers must check its runtime
     * type.
     */
    public Object appshare_android;

    public QQGroupEntity qqgroup_android;

    public String sentenceWordRegAndroid;

    public Fuwuhao weixin_fuwuhao;

    public ScholarShipEntity scholarship;

    public class DianDuVersion {

        public int version;
    }

    public class WordPronounce {

        public String url;
    }

    public class Fuwuhao {
        public String weixin3;
        public String weixin2;
        public String weixin1;
    }
}
