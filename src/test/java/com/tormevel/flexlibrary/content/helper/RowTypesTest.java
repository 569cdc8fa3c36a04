/*
 * Walks the compiled Helper_ classes under the data package and builds each pull helper plus one
 * row of its private rowType. It fills that row's fields with values of their own types and
 * requires insertList to return true. Helper_EmployeeTA and its subclasses are skipped, and the
 * final count pins how many helpers were checked.
 */
package com.tormevel.flexlibrary.content.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tormevel.flexlibrary.content.helper.data.hr.Helper_EmployeeTA;
import com.tormevel.flexlibrary.content.model.Model_Base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/** Every pull helper's row is accepted whole by its provider's bulkInsert (a field typed against a cast is refused). */
@RunWith(RobolectricTestRunner.class)
public class RowTypesTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Recurses into subfolders, appending each folder name to the package; inner classes, whose
	 * names hold $, are skipped. dir must be a real folder, since listFiles returns null
	 * otherwise.
	 */
	private static void helpers(File dir, String pkg, Set<String> names) {
		for (File f : dir.listFiles()) {
			if (f.isDirectory())
				helpers(f, pkg + "." + f.getName(), names);
			else if (f.getName().startsWith("Helper_") && f.getName().endsWith(".class") && !f.getName().contains("$"))
				names.add(pkg + "." + f.getName().replace(".class", ""));
		}
	}

	@Test
	public void everyPullHelpersRowFitsItsProvider() throws Exception {
		Set<String> names = new TreeSet<>();
		String root = "com/tormevel/flexlibrary/content/helper/data";
		// Several classpath roots can serve the same package; the TreeSet merges duplicates and
		// sorts the names. A root inside a jar fails at new File(URI), which accepts only file
		// URIs.
		for (URL dir : Collections.list(getClass().getClassLoader().getResources(root)))
			helpers(new File(dir.toURI()), root.replace('/', '.'), names);
		// rowType is declared on Helper_Pull itself, so it is read from there for every subclass.
		Field rowType = Helper_Pull.class.getDeclaredField("rowType");
		rowType.setAccessible(true);
		int checked = 0;
		for (String name : names) {
			Class<?> type = Class.forName(name);
			// the T&A entries update stored employees (PullTest checks what they store)
			if (!Helper_Pull.class.isAssignableFrom(type) || Helper_EmployeeTA.class.isAssignableFrom(type))
				continue;
			// Every helper needs an accessible no-argument constructor, and its rowType must be a
			// Model_Base subclass with one too.
			Helper_Pull helper = (Helper_Pull) type.getDeclaredConstructor().newInstance();
			Model_Base row = (Model_Base) ((Class<?>) rowType.get(helper)).getDeclaredConstructor().newInstance();
			// Walks from the row's class up to, but not into, Model_Base, so only the fields of
			// the row classes are filled.
			for (Class<?> c = row.getClass(); c != Model_Base.class; c = c.getSuperclass())
				for (Field f : c.getDeclaredFields()) {
					if (Modifier.isStatic(f.getModifiers()))
						continue;
					f.setAccessible(true);
					Class<?> t = f.getType();
					// Each value matches its field's type exactly, so Field.set does not throw;
					// fields of other types, such as boolean or float, keep their defaults.
					if (t == Integer.class || t == int.class)
						f.set(row, 7);
					else if (t == Long.class || t == long.class)
						f.set(row, 7L);
					else if (t == Double.class || t == double.class)
						f.set(row, 7.5);
					else if (t == String.class)
						f.set(row, "7");
				}
			ArrayList<Model_Base> rows = new ArrayList<>();
			rows.add(row);
			assertTrue(name + " row refused by its provider", helper.insertList(context, rows));
			checked++;
		}
		// 140 is the expected number of helpers, so adding or removing a pull helper changes it.
		assertEquals(140, checked);
	}
}
