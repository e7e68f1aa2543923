/*
 * Holds one condition's SQL fragment and its placeholder values; JpaCriteria creates these, and or
 * merges several into one.
 */
package com.simple.mybatis.sql;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 一个 SQL 条件：带 ? 占位符的 SQL 及依次对应的参数值
 */
public class WhereClause implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String sql;
	private final List<Object> values;

	public WhereClause(String sql, Object... values) {
		this.sql = sql;
		// Arrays.asList gives a fixed-size list backed by the varargs array.
		this.values = Arrays.asList(values);
	}

	public String getSql() {
		return sql;
	}

	public List<Object> getValues() {
		return values;
	}

}
