package com.evbedor.baby.main

import com.google.gson.reflect.TypeToken
import com.evbedor.baby.entity.Channel

/**
 * 本地播放列表的TypeToken，用于Gson的类型解析
 */
class LocalPlayListTypeToken : TypeToken<List<Channel>>()
