/*
 * With the no-argument constructor, both page and pageSize are 0, below the first page.
 */
package com.bm.data.entity.ui;

/**
 * Page request: page number (from 1) and page size.
 */
public class Page {
	public int page;

	public int pageSize;

	public Page() {
		super();
	}

	public Page(int page, int pageSize) {
		super();
		this.page = page;
		this.pageSize = pageSize;
	}
}
