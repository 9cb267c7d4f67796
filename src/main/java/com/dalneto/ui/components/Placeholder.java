package com.dalneto.ui.components;

/**
 * 占位符
 */
class Placeholder {
}
