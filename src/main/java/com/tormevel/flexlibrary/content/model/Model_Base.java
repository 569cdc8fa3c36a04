/*
 * Copies a model's column fields into ContentValues and fills a new model from a Cursor row, both
 * by reflection. columns lists the fields of the model's class chain, column names each one, and
 * the two converters switch on the value's or the field's Java type. The field list is rebuilt on
 * every call; nothing is cached.
 */
package com.tormevel.flexlibrary.content.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the row and message models. A model's fields carry the names of its table's columns, so
 * a row moves between the model, ContentValues and a Cursor without a mapping of its own. A column
 * whose name Java can't take (such as "do") is named by the field's SerializedName.
 */
public class Model_Base {

	/** The fields that hold column values: not static, not transient, not synthetic. */
	private static List<Field> columns(Class<?> type) {
		List<Field> result = new ArrayList<>();
		// Walks up from the given class through its superclasses and stops before Model_Base, so a
		// subclass's fields come before its parents'.
		for (Class<?> c = type; c != null && c != Model_Base.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic())
					continue;
				// Model fields are package-private, so access is opened here before get and set.
				f.setAccessible(true);
				result.add(f);
			}
		}
		return result;
	}

	private static String column(Field f) {
		SerializedName name = f.getAnnotation(SerializedName.class);
		// For example, IAQuestion's field _do maps to the column do.
		return name == null ? f.getName() : name.value();
	}

	/**
	 * The row as ContentValues, in the Java types the providers' bulkInsert casts expect. Fields of
	 * other types (arrays, lists) are not columns and are left out.
	 */
	public ContentValues toValues() {
		ContentValues values = new ContentValues();
		try {
			for (Field f : columns(getClass())) {
				Object o = f.get(this);
				// A null field adds no key at all, rather than a SQL NULL.
				if (o == null)
					continue;
				if (o instanceof Integer)
					values.put(column(f), (Integer) o);
				else if (o instanceof Long)
					values.put(column(f), (Long) o);
				else if (o instanceof Double)
					values.put(column(f), (Double) o);
				else if (o instanceof Boolean)
					values.put(column(f), (Boolean) o ? 1 : 0);
				else if (o instanceof String)
					values.put(column(f), (String) o);
			}
		} catch (IllegalAccessException e) {
			// Wrapped so callers don't have to handle a checked exception.
			throw new IllegalStateException(e);
		}
		return values;
	}

	/** The cursor's current row as a model of the given type. */
	public static <T extends Model_Base> T fromCursor(Cursor cursor, Class<T> type) {
		try {
			// Needs a no-argument constructor. A failure here or in a set becomes an
			// IllegalStateException.
			T item = type.getDeclaredConstructor().newInstance();
			for (Field f : columns(type)) {
				int i = cursor.getColumnIndex(column(f));
				// A missing column (index -1) or a NULL value leaves the field at its default:
				// null for wrappers, 0 or false for primitives.
				if (i < 0 || cursor.isNull(i))
					continue;
				Class<?> t = f.getType();
				if (t == int.class || t == Integer.class)
					f.set(item, cursor.getInt(i));
				else if (t == long.class || t == Long.class)
					f.set(item, cursor.getLong(i));
				else if (t == double.class || t == Double.class)
					f.set(item, cursor.getDouble(i));
				else if (t == boolean.class || t == Boolean.class)
					f.set(item, cursor.getInt(i) == 1);
				else if (t == String.class)
					f.set(item, cursor.getString(i));
			}
			return item;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
