package com.app.net;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type token for List<String>.
 */
class IgnoredParamsType extends TypeToken<List<String>> {
}
