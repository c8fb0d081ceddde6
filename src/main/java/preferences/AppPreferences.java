/*
 * Singleton over one private SharedPreferences file named "app". It stores fixed groups of
 * strings, namely credentials, the chosen subject and the chosen exam type, plus an int index.
 * Each group is a key array: get reads the values into an array in key order, and put writes them
 * in that same order. Callers therefore pick values by position.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/** Unset values read as "" (the index as 0). */
public class AppPreferences {

	private static final AppPreferences instance = new AppPreferences();
	private static final String[] USER = { "account", "password" };
	/**
	 * Callers use index 0 of getSubject as the subject id and index 1 as the subject info id.
	 */
	private static final String[] SUBJECT = { "subject_id", "subject_info_id", "subject_name", "subject_info_name" };
	private static final String[] EXAM_TYPE = { "exam_type_id", "exam_type_name" };

	public static AppPreferences getInstance() {
		return instance;
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("app", Context.MODE_PRIVATE);
	}

	private String[] get(Context context, String[] keys) {
		String[] values = new String[keys.length];
		for(int i = 0; i < keys.length; i++){
			values[i] = prefs(context).getString(keys[i], "");
		}
		return values;
	}

	/**
	 * Values must match the keys in number and order; fewer values throw
	 * ArrayIndexOutOfBoundsException. commit writes synchronously, so a read right after it sees
	 * the new value.
	 */
	private void put(Context context, String[] keys, String... values) {
		SharedPreferences.Editor editor = prefs(context).edit();
		for(int i = 0; i < keys.length; i++){
			editor.putString(keys[i], values[i]);
		}
		editor.commit();
	}

	public String[] getUserInfo(Context context) {
		return get(context, USER);
	}

	public void saveUserInfo(Context context, String account, String password) {
		put(context, USER, account, password);
	}

	public void saveSubject(Context context, String subjectId, String subjectInfoId, String subjectName, String subjectInfoName) {
		put(context, SUBJECT, subjectId, subjectInfoId, subjectName, subjectInfoName);
	}

	public String[] getSubject(Context context) {
		return get(context, SUBJECT);
	}

	public void saveExamType(Context context, String id, String name) {
		put(context, EXAM_TYPE, id, name);
	}

	/**
	 * The map's keys are the preference key names themselves, exam_type_id and exam_type_name.
	 */
	public HashMap<String, String> getExamType(Context context) {
		String[] values = get(context, EXAM_TYPE);
		HashMap<String, String> examType = new HashMap<String, String>();
		examType.put(EXAM_TYPE[0], values[0]);
		examType.put(EXAM_TYPE[1], values[1]);
		return examType;
	}

	/**
	 * Kept as an int under its own key, outside the string groups, and read back as 0 when unset.
	 */
	public void saveExamTypeIndex(Context context, int index) {
		prefs(context).edit().putInt("exam_type_index", index).commit();
	}

	public int getExamTypeIndex(Context context) {
		return prefs(context).getInt("exam_type_index", 0);
	}
}
