/*
 * Lets greenDAO store a List<VideoSentence> property as one JSON string column and rebuild it on
 * load through JsonFactory; null passes through unchanged both ways.
 */
package com.evbedor.baby.ui.dubbing.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class VideoSentenceConverter implements PropertyConverter<List<VideoSentence>, String> {

	/**
	 * The TypeToken keeps the generic element type, which a plain List.class would lose, so the
	 * JSON is read back as VideoSentence objects.
	 */
	private Type type = new TypeToken<List<VideoSentence>>() {
	}.getType();

	@Override
	public List<VideoSentence> convertToEntityProperty(String databaseValue) {
		if (databaseValue == null) {
			return null;
		}
		return JsonFactory.fromJson(databaseValue, type);
	}

	@Override
	public String convertToDatabaseValue(List<VideoSentence> entityProperty) {
		if (entityProperty == null) {
			return null;
		} else {
			return JsonFactory.toJson(entityProperty);
		}
	}
}
