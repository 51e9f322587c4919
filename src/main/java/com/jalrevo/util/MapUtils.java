/*
 * Reads and normalizes loosely typed Map<String,Object> records, mostly built from fastjson
 * objects and JDBC rows. Keys are lowercased on the way in by getMapFromJson, getMapFromString,
 * rs2Map and mapLowerCase. Each typed getter also lowercases the requested name, so lookups ignore
 * case only when the map was built by those converters. Most getters come in pairs: the form
 * without a default throws when the key is absent, and the form with a default falls back instead.
 * The remaining helpers rewrite entries in place, such as checkbox flags, blank values and date
 * strings.
 */
package com.jalrevo.util;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map<String,Object> 取值工具，键名统一按小写处理
 */

public class MapUtils {
	/**
	 * Shared date-only parser. SimpleDateFormat keeps mutable state while parsing, so getMapDate
	 * locks on this instance around each parse.
	 */
	public static SimpleDateFormat FormatDate = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * 获取json并转成map
	 * @param mustHave 必须有值，否则抛出异常
	 */
	public  static Map<String, Object> getMapFromJson(JSONObject jsdata,String Key,boolean mustHave) throws Exception
	{
		try {
			// The value under Key is read back as text and parsed again, so the key may hold a
			// nested object or a JSON string. Keys are lowercased as they are copied, and keys
			// that differ only in case collapse to one entry.
			JSONObject js = JSONObject.parseObject(jsdata.getString(Key));

			Map<String, Object>map = new HashMap<String, Object>();
			for (String s : js.keySet()) {
				map.put(s.toLowerCase(), js.get(s));
			}
			// An empty object counts as no data: it gives null, or an exception when mustHave is
			// set. That exception carries a message, so the catch below rethrows it unchanged.
			if (map.size()==0) {
				if(mustHave)
					throw new Exception(Key+"不存在数据");
				else 
					return null;
			}
			return map;
		} catch (Exception e) {
			if(mustHave)
			{
				// With mustHave set, an exception without a message is replaced by one naming the
				// parameter, and anything with a message is rethrown as it is. Without mustHave,
				// every failure yields null.
				if (e.getMessage()==null) 
					throw new Exception(Key + "参数不能为空");
				else 	
					throw e;
			}	else 
				return null;
		}
	}
	/**
	 * 将json字符串转成map，无数据返回null
	 */
	public static Map<String, Object> getMapFromString(String jsdata) throws Exception
	{
		try {
			// Same lowercase copy as above but without the mustHave handling: parse errors
			// propagate, and an empty object gives null rather than an empty map.
			JSONObject js = JSONObject.parseObject(jsdata);
			Map<String, Object>map = new HashMap<String, Object>();
			for (String s : js.keySet()) {
				map.put(s.toLowerCase(), js.get(s));
			}
			return map.size()==0?null:map;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 获取map里的值，属性不存在时抛出异常
	 */
	public static String getMapStr(Map<String, Object> map, String colname) throws Exception {
		// A present key with a null value yields the empty string; only an absent key throws.
		colname = colname.toLowerCase();
		if (map.containsKey(colname)) {
			Object val = map.get(colname);
			return val == null ? "" : val.toString();
		} else
			throw new Exception("Map中" + colname + "属性不存在");
	}
	/**
	 * 将JSONObject转成map，无数据返回null
	 */
	public static Map<String, Object> getMapFromJson(JSONObject js) throws Exception {
		try {
			// Returns null for an empty object, so callers must check for null first. Several
			// getters, such as getMapStr without a default, do not accept a null map.
			Map<String, Object>  map = new HashMap<String, Object>();
			for (String s : js.keySet()) {
				map.put(s.toLowerCase(), js.get(s));
			}
			return map.size()==0?null:map;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 获取map里的值，无则返回默认
	 */
	public static String getMapStr(Map<String, Object> map, String colname, String def) {
		if (map == null)
			return def;

		colname = colname.toLowerCase();
		if (map.containsKey(colname)) {
			Object val = map.get(colname);
			// Unlike the throwing form, a null value falls back to def here, while an empty string
			// is returned as it is.
			return val == null ? def : val.toString();
		} else
			return def;
	}
	/**
	 * 获取map里的值，空值返回默认
	 */
	public static String getMapStrNoEmpty(Map<String, Object> map, String colname, String def) {
		if (map == null)
			return def;

		colname = colname.toLowerCase();
		if (map.containsKey(colname)) {
			Object val = map.get(colname);
			if (val == null) {
				return def;
			} else {
				String s = val.toString();
				// Text that StringUtils.isEmpty reports as empty also falls back. For example,
				// {"name": ""} with def "x" returns "x".
				if (StringUtils.isEmpty(s)) {
					return def;
				} else {
					return s;
				}
			}
		} else
			return def;
	}

	protected static void throwException(String msg) throws Exception {
		throw new Exception(msg);
	}

	/**
	 * 获取map里的值，如无或空，返回异常
	 */
	public static String getMapStrException(Map<String, Object> map, String colname, String errMsg) throws Exception {
		// A null map, an absent key, a null value and empty text all fail with the caller's
		// errMsg, so one message covers every missing case.
		if (map == null)
			throw new Exception(errMsg);

		colname = colname.toLowerCase();
		if (map.containsKey(colname)) {
			Object val = map.get(colname);
			if (val == null) {
				throw new Exception(errMsg);
			} else {
				String s = val.toString();
				if (StringUtils.isEmpty(s)) {
					throw new Exception(errMsg);
				} else {
					return s;
				}
			}
		} else
			throw new Exception(errMsg);
	}

	public static int getMapInt(Map<String, Object> map, String colname) throws Exception {
		colname = colname.toLowerCase();
		if (map.containsKey(colname)) {
			Object val = map.get(colname);
			// A null value maps to 0, but text that is not a plain integer, such as "12.0" or "",
			// throws NumberFormatException.
			return val == null ? 0 : Integer.parseInt(val.toString());
		} else
			throw new Exception(colname + "属性不存在");
	}

	public static int getMapInt(Map<String, Object> map, String colname, int def) {
		colname = colname.toLowerCase();
		// Any failure inside the try returns def, including a null map or text that cannot be
		// parsed. For example, "abc" with def 5 returns 5.
		try {
			if (map.containsKey(colname)) {
				Object val = map.get(colname);
				return val == null ? def : Integer.parseInt(val.toString());
			} else
				return def;
		} catch (Exception e) {
			return def;
		}
	}

	public static long getMapLong(Map<String, Object> map, String colname, long def) {
		colname = colname.toLowerCase();
		if (map.containsKey(colname)) {
			Object val = map.get(colname);
			// There is no try here, unlike getMapInt with a default, so text that cannot be parsed
			// and a null map still throw.
			return val == null ? def : Long.parseLong(val.toString());
		} else
			return def;
	}

	public static long getMapLong(Map<String, Object> map, String colname) throws Exception {
		colname = colname.toLowerCase();
		if (map.containsKey(colname)) {
			Object val = map.get(colname);
			// Same contract as getMapInt without a default, with a null value giving 0L.
			return val == null ? 0 : Long.parseLong(val.toString());
		} else
			throw new Exception(colname + "属性不存在");
	}

	public static Date getMapDateTime(Map<String, Object> map, String colname) throws Exception {
		colname = colname.toLowerCase();
		// A new formatter on each call keeps this parse free of shared state. Date values are
		// returned without parsing and null stays null; any other value must start with yyyy-MM-dd
		// HH:mm:ss or parse throws.
		SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		if (map.containsKey(colname)) {
			Object val = map.get(colname);
			if (val == null) {
				return null;
			} else if (val instanceof Date) {
				return (Date) val;
			} else {
				return  dateTimeFormat.parse(val + "");
			}
		} else {
			throw new Exception(colname + "属性不存在");
		}
	}

	public static Date getMapDateTime(Map<String, Object> map, String colname, Date def) throws Exception {
		SimpleDateFormat dateFormat_full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		colname = colname.toLowerCase();
		String valStr = null;
		try {
			if (map.containsKey(colname)) {
				Object val = map.get(colname);
				if (val == null) {
					return def;
				} else {

					// valStr is captured before the cast. When the value is not a Date, the
					// ClassCastException reaches the catch with the text ready to parse.
					valStr = val.toString();
					return (Date)val;
				}
			} else {
				return def;
			}
		} catch (Exception e) {
			// 不是Date时按字符串转换，如 2018-11-24T07:47:00
			try {
				// Every T is replaced by a space. Text with a dot is padded with zeros so the
				// 23-character cut cannot run short, and parse reads only as far as the pattern,
				// which ignores the fraction. Text without a dot must have at least 19 characters,
				// otherwise the cut throws and def is returned, as it is for a null map.
				if (valStr.length() > 0) {
					valStr = valStr.replace('T', ' ');

					if(valStr.indexOf(".") >0){
						valStr = valStr + "0000000000000000000000";
						return dateFormat_full.parse(valStr.substring(0,23));
					}else {
						return dateFormat.parse(valStr.substring(0,19));
					}
				} else {
					e.printStackTrace();
					return def;
				}
			} catch (Exception e1) {
				e.printStackTrace();
				return def;
			}


		}
	}


	public static Date getMapDate(Map<String, Object> map, String colname, Date def) throws Exception {
		colname = colname.toLowerCase();
		String valStr = null;
		try {
			if (map.containsKey(colname)) {
				Object val = map.get(colname);
				if (val == null) {
					return def;
				} else {
					valStr = val.toString();
					// The literal text "null" yields null, not def.
					if("null".equals(valStr)){
						return null;
					}else {
						Date date;
						// Values must begin with yyyy-MM-dd; any parse failure lands in the catch
						// and returns def.
						synchronized (FormatDate) {
							date = FormatDate.parse(valStr);
						}
						return date;
					}
				}
			} else {
				return def;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return def;
		}
	}


	public static BigDecimal getMapDecimal(Map<String, Object> map, String colname) throws Exception {
		colname = colname.toLowerCase();
		if (map.containsKey(colname)) {
			Object val = map.get(colname);
			// Parsing through toString keeps the decimal text, so a Double 0.1 becomes exactly 0.1
			// rather than the binary expansion that new BigDecimal(double) would give. A null
			// value counts as ZERO.
			return val == null ? BigDecimal.ZERO : new BigDecimal(val.toString());
		} else
			throw new Exception(colname + "属性不存在");
	}

	public static BigDecimal getMapDecimal(Map<String, Object> map, String colname, BigDecimal def) throws Exception {
		if (map == null)
			return def;
		try {
			colname = colname.toLowerCase();
			if (map.containsKey(colname)) {
				Object val = map.get(colname);
				// A null map, an absent key, a null value and text that cannot be parsed all give
				// def.
				return val == null ? def : new BigDecimal(val.toString());
			} else
				return def;
		} catch (Exception e) {
			return def;
		}
	}

	public static double getMapDouble(Map<String, Object> map, String colname) throws Exception {
		colname = colname.toLowerCase();
		if (map.containsKey(colname)) {
			Object val = map.get(colname);
			// A null value gives 0.0; text that cannot be parsed throws NumberFormatException.
			return val == null ? 0.0 : Double.parseDouble(val.toString());
		} else
			throw new Exception(colname + "属性不存在");
	}

	public static double getMapDouble(Map<String, Object> map, String colname, double def) throws Exception {
		colname = colname.toLowerCase();
		try {
			// The absent-key exception is thrown inside the try and caught at once. As a result
			// this variant never throws: an absent key, a null value, bad text or a null map all
			// return def.
			if (map.containsKey(colname)) {
				Object val = map.get(colname);
				return val == null ? def : Double.parseDouble(val.toString());
			} else
				throw new Exception(colname + "属性不存在");
		} catch (Exception e) {
			return def;
		}
	}

	/**
	 * 获取map里的值，无则返回null，不报错
	 */
	public static Object getMap(Map<String, Object> map, String colname) {
		// Returns null both for an absent key and for a key mapped to null, so the two cases
		// cannot be told apart here.
		colname = colname.toLowerCase();
		if (map.containsKey(colname)) {
			return map.get(colname);
		}
		return null;
	}

	public static boolean compareTo(Map<String, Object> map, String colname, String compareStr) {
		colname = colname.toLowerCase();
		if (map.containsKey(colname)) {
			try {
				Object val = map.get(colname);
				// A null value compares as "", so a compareStr of "" matches a null or empty entry
				// but never an absent key. A null compareStr fails inside the try and gives false.
				if (compareStr.equals("" + (val == null ? "" : String.valueOf(val))))
					return true;
			} catch (Exception e) {
			}
		}
		return false;
	}

	/**
	 * 字符串转日期
	 *
	 * @param colname 注意colname不要有回车符 重要
	 * @return 1=转成功 -1=转失败
	 */
	public static int TransDateTime(Map<String, Object> map, String colname) throws Exception {
		try {
			// colname is used exactly as given, without lowercasing, so for maps built here the
			// caller must pass the lowercase name. Returns 1 when the value parses and -1
			// otherwise; a null value and any failure also remove the key.
			if (!map.containsKey(colname)) {
				return -1;
			}
			Object coldata = map.get(colname);
			if (coldata == null) {
				map.remove(colname);
				return -1;
			}
			String colVal = coldata.toString();
			// Parsing happens before the check below, so a value that fails to parse is dropped by
			// the catch. A value matched by that check is removed but still returns 1.
			Date BillDate = DateUtils.parse(colVal);
			if(colVal.indexOf("0001-01-01")>=0){
				map.remove(colname);
			}else {
				map.put(colname, BillDate);
			}
			return 1;
		} catch (Exception e) {
			e.printStackTrace();
			if (map.containsKey(colname))
				map.remove(colname);
		}
		return -1;
	}

	public static List<Map<String, Object>> rs2Map(ResultSet rs) throws Exception {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// Reads from the cursor's current position to the end, one HashMap per row. The ResultSet
		// is left exhausted and is not closed here.
		while (rs.next()) {
			result.add((Map<String, Object>) setTableData(rs));
		}
		return result;
	}

	/**
	 * 获取结果集中相应的字段和对应的值
	 */

	private static HashMap<String, Object> setTableData(ResultSet rs) throws SQLException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		ResultSetMetaData md = rs.getMetaData();
		int num = md.getColumnCount();
		for (int i = 1; i <= num; i++) {
			// Keys are column labels, so SQL aliases win over column names. Labels are lowercased
			// to match the getters, and when two columns share a label only the later value is
			// kept.
			map.put(md.getColumnLabel(i).toLowerCase(), rs.getObject(i));
		}
		return map;
	}


	/**
	 * 清除键值对
	 */
	public static void removeKey(Map<String,Object> param , List<String> strs){
		// Keys are matched exactly, with no lowercasing; names that are not present are skipped.
		for(String key : strs){
			if(param.containsKey(key))
				param.remove(key);
		}
	}

	/**
	 * 验证键值是否存在
	 */
	public static boolean containsKey(Map<String,Object> param , List<String> strs) throws Exception {

		// Either returns true or throws at the first missing key, matched exactly, so the result
		// only works as a guard. An empty list passes.
		for(String key : strs){
			if(!param.containsKey(key))
				throw new Exception("字段:"+key+"不存在");
		}
		return true;
	}

	/**
	 * check选中，返回check，，否则返回nocheck
	 */
	public static String getMapCheckBox(Map<String, Object> map, String colname, String check, String nocheck) {
		colname = colname.toLowerCase();
		// Only the exact String "on" counts as checked; an absent key, a null value or any other
		// value gives nocheck.
		if (map.containsKey(colname) && "on".equals(map.get(colname)))
			return check;
		return nocheck;
	}

	/**
	 * checkbox被选中时设为check，否则设为nocheck
	 */
	public static void setMapCheckBox(Map<String, Object> map, String colname, String check, String nocheck) {
		colname = colname.toLowerCase();
		try {
			if (map.containsKey(colname)) {
				Object var = map.get(colname);
				// Accepts the strings "on" or "1", not the number 1, and overwrites the entry in
				// place. An absent key is added with nocheck.
				if ("on".equals(var) || "1".equals(var)) {
					map.put(colname, check);
					return;
				}
			}
			map.put(colname, nocheck);
		} catch (Exception e) {
			map.put(colname, nocheck);
		}
	}

	/**
	 * 如果map里的值是空字串，改为null
	 */
	public static void emptyToNull(Map<String, Object> map, String colname) {
		if (map == null)
			return;

		colname = colname.toLowerCase();

		if (map.containsKey(colname)) {
			Object var = map.get(colname);
			if (var == null)
				return;

			// Null values and absent keys are left alone; only a value whose text
			// StringUtils.isEmpty reports as empty becomes null.
			if (StringUtils.isEmpty(var + ""))
				map.put(colname, null);
		}
	}
	/**
	 * 如果map里的值是空字串，设为0
	 */
	public static void emptyToZero(Map<String, Object> map, String colname){
		if (map==null) return;
		colname = colname.toLowerCase();

		// Unlike emptyToNull, an absent key is filled too, and the zero stored is the String "0",
		// not a number.
		if (map.containsKey(colname)) {
			Object var=map.get(colname);
			if (var==null)
				map.put(colname, "0");
			else if (StringUtils.isEmpty(var+""))
				map.put(colname, "0");
		} else 
			map.put(colname, "0");
	}

	/**
	 * 如果map里的值是null，设为""
	 */
	public static void nullToEmpty(Map<String, Object> map, String colname) {
		if (map == null)
			return;
		colname = colname.toLowerCase();

		// Absent keys are added as "" as well, so afterwards the key is always present with a
		// non-null value.
		if (map.containsKey(colname)) {
			if (map.get(colname) == null)
				map.put(colname, "");
		} else {
			map.put(colname, "");
		}
	}

	/**
	 * map属性名统一转为小写，包括JSON转过来的，还有sql转过来的
	 */
	public static Map<String, Object> mapLowerCase(Map<String, Object> map) {
		// Always returns a new map, empty rather than null for null input, so the result can go
		// straight to the getters. When keys become equal after lowercasing, the one the iteration
		// visits last wins.
		Map<String, Object> retMap = new HashMap<>();
		if (map == null || map.isEmpty())
			return retMap;

		for (String s : map.keySet()) {
			retMap.put(s.toLowerCase(), map.get(s));
		}
		return retMap;
	}
		

	
}
