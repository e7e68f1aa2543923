/*
 * Supplies the MyBatis mapper resources as Spring Resource objects.
 */
package com.simple.mybatis;

import org.springframework.core.io.Resource;

public interface MyBatisResources {

	Resource[] getMapperResources();

}
