/*
 * Builds each server URL by appending a path and query to the static HOST, which is read at every
 * call. Query values pass through Uri.encode, so an account "a b&c" is sent as a%20b%26c.
 */
package com.valdetor.jianzhu.net;

import android.net.Uri;

public class ApiUrlBuilder {

	/**
	 * Not final, so it can be repointed while the app runs; the tests set it to their own server.
	 */
	public static String HOST = "http://127.0.0.1:8089/";

	public String buildLoginUrl(String account, String deviceId) {
		return HOST + "login?account=" + Uri.encode(account) + "&device_id=" + Uri.encode(deviceId);
	}

	public String buildUserSubjectsUrl(String account) {
		return HOST + "user_subjects?account=" + Uri.encode(account);
	}

	public String buildSubjectInfosUrl(String subjectId) {
		return HOST + "subject_infos?subject_id=" + Uri.encode(subjectId);
	}

	public String buildExamTypesUrl(String subjectInfoId) {
		return HOST + "exam_types?subject_info_id=" + Uri.encode(subjectInfoId);
	}

	public String buildContentsUrl(String examTypeId) {
		return HOST + "contents?exam_type_id=" + Uri.encode(examTypeId);
	}

	public String buildLiveUrl(String examTypeId) {
		return HOST + "live?exam_type_id=" + Uri.encode(examTypeId);
	}

	public String buildRegisterUrl() {
		return HOST + "register";
	}

	public String buildForgetPasswordUrl() {
		return HOST + "forget_password";
	}
}
