/*
 * Stores a list of WordEntity in one text column as JSON and rebuilds the list on load, with null
 * mapping to null in both directions.
 */
package com.evbedor.baby.ui.oral.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class JiuyinCacheConverter implements PropertyConverter<ArrayList<WordEntity>, String> {
	/**
	 * The anonymous TypeToken keeps the generic element type, so the JSON decodes into WordEntity
	 * objects rather than untyped maps.
	 */
	final private Type type = new TypeToken<ArrayList<WordEntity>>() {
	}.getType();

	@Override
	public ArrayList<WordEntity> convertToEntityProperty(String databaseValue) {
		if (databaseValue == null) {
			return null;
		}
		return JsonFactory.fromJson(databaseValue, type);
	}

	@Override
	public String convertToDatabaseValue(ArrayList<WordEntity> entityProperty) {
		if (entityProperty == null) {
			return null;
		} else {
			return JsonFactory.toJson(entityProperty);
		}
	}

}
