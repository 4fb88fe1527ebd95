/*
 * Status codes compared against server and HTTP responses. RetrofitSubscriber signs the user out
 * only on TOKEN_FAILURE or PROHIBIT_ERROR.
 */
package com.evbedor.baby.http;

public interface ResStatus {
    /* -----------请求成功-----------*/
    int SUCCESS = 200;
    /* -----------请求无权限-----------*/
    int TOKEN_FAILURE = 401;
    /* -----------请求无权限-----------*/
    int TOKEN_ERROR = 50004;
    /* -----------请求无权限-----------*/
    int PROHIBIT_ERROR = 403;
    /* -----------无网络-----------*/
    int NO_NETWORK_ERROR = 303;
    /* -----------解析出错-----------*/
    int PARSE_ERROR = 600;
    /* -----------走代理-----------*/
    int USE_PROXY = 700;

    int PARAMS_ERROR = 40001;
    int DECODE_ERROR = 4003;
    int ENCODING_ERROR = 4004;
}
