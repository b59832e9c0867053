/*
 * Stand-in for the mapper of BaseRecyclerViewAdapterHelper's data-binding part (not built here):
 * it ships no bound layout, so, like the adapters library's mapper, it binds none.
 */
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
