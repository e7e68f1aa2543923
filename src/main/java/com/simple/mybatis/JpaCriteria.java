/*
 * Builds query conditions for a MyBatis mapper. Each filter method turns a property name and its
 * values into a WhereClause, which holds SQL with ? placeholders and the values in matching order,
 * and appends it to a list that callers read back through getWhereClauses. Every filter returns
 * this, so calls can be chained. The select, fetch and join fields are only stored and read back.
 * The protected get reads a field of the same name reflectively, so subclasses can supply filter
 * values from their own fields.
 */
package com.simple.mybatis;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import org.springframework.util.ReflectionUtils;

import com.simple.mybatis.sql.WhereClause;

/**
 * 查询条件：各条件以 and 连接，值作为 ? 参数，交给 MyBatis mapper
 */
public class JpaCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private String select;
	private String fetch;
	private String joinClause;
	private Class<?> joinEntityClass;
	/**
	 * Clauses stay in call order, and the values of each clause line up with that clause's own ?
	 * marks.
	 */
	private final List<WhereClause> whereClauses = new ArrayList<>();

	public JpaCriteria select(String select) {
		this.select = select;
		return this;
	}

	public JpaCriteria fetch(String fetch) {
		this.fetch = fetch;
		return this;
	}

	public JpaCriteria eq(String property, Object value) {
		return add(property + " = ?", value);
	}

	public JpaCriteria ne(String property, Object value) {
		return add(property + " <> ?", value);
	}

	public JpaCriteria gt(String property, Object value) {
		return add(property + " > ?", value);
	}

	public JpaCriteria ge(String property, Object value) {
		return add(property + " >= ?", value);
	}

	public JpaCriteria lt(String property, Object value) {
		return add(property + " < ?", value);
	}

	public JpaCriteria le(String property, Object value) {
		return add(property + " <= ?", value);
	}

	public JpaCriteria between(String property, Object min, Object max) {
		return add(property + " between ? and ?", min, max);
	}

	public JpaCriteria like(String property, Object value) {
		// The wildcard is added to the value rather than the SQL, so "ab" is bound as %ab%; a null
		// value becomes the text %null%.
		return add(property + " like ?", "%" + value + "%");
	}

	public JpaCriteria leftLike(String property, Object value) {
		return add(property + " like ?", "%" + value);
	}

	public JpaCriteria rightLike(String property, Object value) {
		return add(property + " like ?", value + "%");
	}

	// 多个条件以 or 连接，放在一对括号内
	public JpaCriteria or(WhereClause... expressions) {
		// With no expressions, the joiner still yields "()" with no values.
		StringJoiner sql = new StringJoiner(" or ", "(", ")");
		List<Object> values = new ArrayList<>();
		for (WhereClause expression : expressions) {
			sql.add(expression.getSql());
			values.addAll(expression.getValues());
		}
		// toArray spreads the merged values as varargs, so the new clause holds one flat list,
		// e.g. [1] and [2, 3] become [1, 2, 3].
		return add(sql.toString(), values.toArray());
	}

	private JpaCriteria add(String sql, Object... values) {
		whereClauses.add(new WhereClause(sql, values));
		return this;
	}

	// 本对象（含父类）同名字段的值；未声明的属性为 null
	protected Object get(String property) {
		// getClass() is the runtime subclass, so fields declared by a query subclass are found;
		// makeAccessible lets non-public fields be read.
		Field field = ReflectionUtils.findField(getClass(), property);
		if (field == null) {
			return null;
		}
		ReflectionUtils.makeAccessible(field);
		return ReflectionUtils.getField(field, this);
	}

	public String getSelect() {
		return select;
	}

	public String getFetch() {
		return fetch;
	}

	public String getJoinClause() {
		return joinClause;
	}

	public void setJoinClause(String joinClause) {
		this.joinClause = joinClause;
	}

	public Class<?> getJoinEntityClass() {
		return joinEntityClass;
	}

	public void setJoinEntityClass(Class<?> joinEntityClass) {
		this.joinEntityClass = joinEntityClass;
	}

	public List<WhereClause> getWhereClauses() {
		// Returns the live list, not a copy.
		return whereClauses;
	}

}
