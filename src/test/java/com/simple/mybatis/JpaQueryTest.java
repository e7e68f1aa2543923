/*
 * Tests a JpaQuery subclass, UserQuery, whose fields supply the filter values. The clauses helper
 * renders each recorded clause as its SQL, its value list and a semicolon, so a query's whole
 * state can be compared as one string.
 */
package com.simple.mybatis;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.simple.mybatis.sql.WhereClause;

public class JpaQueryTest {

	static class UserQuery extends JpaQuery {
		private static final long serialVersionUID = 1L;
		String name;
		Integer age;
		Integer startAge;
		Integer endAge;
	}

	private static String clauses(JpaCriteria criteria) {
		StringBuilder text = new StringBuilder();
		for (WhereClause clause : criteria.getWhereClauses()) {
			text.append(clause.getSql()).append(clause.getValues()).append(';');
		}
		return text.toString();
	}

	@Test
	public void filtersReadFieldsAndSkipUnset() {
		UserQuery query = new UserQuery();
		query.name = "ab";
		query.age = 3;
		query.eq("age").ne("age").gt("age").ge("age").lt("age").le("age")
				.like("name").leftLike("name").rightLike("name").eq("startAge").eq("missing");
		// The expected text has no entry for startAge, which is null, or for missing, which is not
		// a declared field.
		assertEquals("age = ?[3];age <> ?[3];age > ?[3];age >= ?[3];age < ?[3];age <= ?[3];"
				+ "name like ?[%ab%];name like ?[%ab];name like ?[ab%];", clauses(query));
	}

	@Test
	public void betweenFallsBackToOneBound() {
		UserQuery query = new UserQuery();
		query.between("age").between("name");
		query.startAge = 1;
		query.between("age");
		query.endAge = 9;
		query.between("age");
		query.startAge = null;
		query.between("age");
		// Expected: no bound set adds nothing, and name adds nothing. startAge alone gives >=,
		// both bounds give between, and endAge alone gives <=.
		assertEquals("age >= ?[1];age between ? and ?[1, 9];age <= ?[9];", clauses(query));
	}

	@Test
	public void orBracketsClausesInValueOrder() {
		JpaQuery query = new UserQuery().or(new WhereClause("a = ?", 1), new WhereClause("b between ? and ?", 2, 3));
		assertEquals("(a = ? or b between ? and ?)[1, 2, 3];", clauses(query));
	}

	@Test
	public void joinsSetKeywordAndClass() {
		JpaQuery query = new UserQuery().leftJoin(String.class);
		assertEquals("left join", query.getJoinClause());
		assertEquals(String.class, query.getJoinEntityClass());
		// Each join call overwrites the keyword and returns the query, so calls can be chained.
		assertEquals("inner join", query.innerJoin(Integer.class).getJoinClause());
	}

}
