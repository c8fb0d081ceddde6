/*
 * Singleton that calls the course server synchronously and turns its JSON answers into model
 * lists. The calls block, so callers run them on background threads. Each list method pairs a URL
 * from ApiUrlBuilder with a Reader lambda that maps one JSON object to a model, and getList does
 * the shared fetching and parsing.
 */
package com.valdetor.jianzhu.net;

import com.valdetor.jianzhu.model.ContentItem;
import com.valdetor.jianzhu.model.ExamType;
import com.valdetor.jianzhu.model.SubjectInfo;

import http.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** A list answer of NOT_FOUND is empty; no answer or a bad one is null. */
public class ApiClient {

	private static final ApiClient instance = new ApiClient();
	private final ApiUrlBuilder urlBuilder = new ApiUrlBuilder();

	/**
	 * Maps one array element to a model; a missing field comes back from optString as an empty
	 * string.
	 */
	private interface Reader<T> {
		T read(JSONObject item);
	}

	public static ApiClient getInstance() {
		return instance;
	}

	/**
	 * Returns the raw body without parsing, or null when the request fails.
	 */
	public String getUserSubjects(String account) {
		return HttpHelper.get(urlBuilder.buildUserSubjectsUrl(account));
	}

	public List<SubjectInfo> getSubjectInfos(String subjectId) {
		return getList(urlBuilder.buildSubjectInfosUrl(subjectId),
				item -> new SubjectInfo(item.optString("id"), item.optString("name")));
	}

	public List<ExamType> getExamTypes(String subjectInfoId) {
		return getList(urlBuilder.buildExamTypesUrl(subjectInfoId),
				item -> new ExamType(item.optString("id"), item.optString("name")));
	}

	public List<ContentItem> getContents(String examTypeId) {
		return getList(urlBuilder.buildContentsUrl(examTypeId),
				item -> new ContentItem(item.optString("id"), item.optString("title"), item.optString("image")));
	}

	private <T> List<T> getList(String url, Reader<T> reader) {
		String body = HttpHelper.get(url);
		try {
			// nextValue reads only the first JSON value, so a top-level array and a top-level
			// object can be told apart. A null body skips parsing and falls through to null.
			Object value = body == null ? null : new JSONTokener(body).nextValue();
			List<T> list = new ArrayList<T>();
			if(value instanceof JSONArray){
				for(int i = 0; i < ((JSONArray) value).length(); i++){
					// An element that is not an object throws JSONException, which discards the
					// whole list and returns null.
					list.add(reader.read(((JSONArray) value).getJSONObject(i)));
				}
				return list;
			}
			// For example, {"error":"NOT_FOUND"} yields an empty list, while any other object, a
			// string or a number yields null.
			if(value instanceof JSONObject && "NOT_FOUND".equals(((JSONObject) value).optString("error"))){
				return list;
			}
		} catch (JSONException e) {
			// a bad answer
		}
		return null;
	}
}
