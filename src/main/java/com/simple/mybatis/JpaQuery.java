/*
 * Builds query conditions from the object's own property values: each condition method takes only
 * a property name, reads its value with get, and adds the matching JpaCriteria condition only when
 * that value is non-null, so unset fields drop out of the query. Every method returns this, and
 * the overrides narrow the return type to JpaQuery so chained calls keep access to these
 * single-argument forms.
 */
package com.simple.mybatis;

import com.simple.mybatis.sql.WhereClause;

/**
 * JPA 查询
 * 
 * @see com.simple.mybatis.JpaCriteria
 */
public abstract class JpaQuery extends JpaCriteria {
	
	private static final long serialVersionUID = 1L;

	private static final String START = "start";
	private static final String END = "end";
	
	
	
	@Override
	public JpaQuery select(String select) {
		super.select(select);
		return this;
	}

	/**
	 * A null value adds nothing rather than a comparison against null; the same rule holds for
	 * each single-argument method below.
	 */
	public JpaQuery ne(String property) {
		Object value = get(property);
		if (value != null) {
			super.ne(property, value);
		}
		return this;
	}
	
	public JpaQuery eq(String property) {
		Object value = get(property);
		if(value!=null) {
			super.eq(property, value);
		}
		return this;
	}
	
	public JpaQuery like(String property) {
		Object value = get(property);
		if(value!=null) {
			super.like(property, value);
		}
		return this;
	}
	
	public JpaQuery leftLike(String property) {
		Object value = get(property);
		if(value!=null) {
			super.leftLike(property, value);
		}
		return this;
	}
	
	public JpaQuery rightLike(String property) {
		Object value = get(property);
		if(value!=null) {
			super.rightLike(property, value);
		}
		return this;
	}

	public JpaQuery gt(String property) {
		Object value = get(property);
		if (value != null) {
			super.gt(property, value);
		}
		return this;
	}

	public JpaQuery ge(String property) {
		Object value = get(property);
		if (value != null) {
			super.ge(property, value);
		}
		return this;
	}

	public JpaQuery lt(String property) {
		Object value = get(property);
		if (value != null) {
			super.lt(property, value);
		}
		return this;
	}

	public JpaQuery le(String property) {
		Object value = get(property);
		if (value != null) {
			super.le(property, value);
		}
		return this;
	}
	
	// 以 start/end 前缀的属性值作为区间下限/上限
	public JpaQuery between(String property) {
		// For property "age" this reads startAge and endAge; with both set it adds between, with
		// only startAge it adds ge, with only endAge it adds le, and with neither it adds nothing.
		String propertyUpperCase = convertFirstPlaceToUpperCase(property);

		Object min = get(START + propertyUpperCase);
		Object max = get(END + propertyUpperCase);
		if (min != null && max != null) {
			super.between(property, min, max);
		} else if (min != null) {
			super.ge(property, min);
		} else if (max != null) {
			super.le(property, max);
		}
		return this;
	}
	
	@Override
	public JpaQuery or(WhereClause...expressions) {
		super.or(expressions);
		return this;
	}

	private String convertFirstPlaceToUpperCase(String property) {
		// An empty property name makes substring throw StringIndexOutOfBoundsException.
		return property.substring(0, 1).toUpperCase() + property.substring(1);
	}

	public JpaQuery leftJoin(Class<?> joinClazz) {
		join("left join", joinClazz);
		return this;
	}

	public JpaQuery innerJoin(Class<?> joinClazz) {
		join("inner join", joinClazz);
		return this;
	}

	/**
	 * Stores the join keyword and entity class through the inherited setters instead of adding a
	 * condition.
	 */
	public JpaQuery join(String joinClause, Class<?> joinEntityClass) {
		setJoinClause(joinClause);
		setJoinEntityClass(joinEntityClass);
		return this;
	}
	
	@Override
	public JpaQuery fetch(String fetch) {
		super.fetch(fetch);
		return this;
	}

}
