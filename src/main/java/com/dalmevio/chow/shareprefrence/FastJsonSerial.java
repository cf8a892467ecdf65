package com.dalmevio.chow.shareprefrence;

import com.alibaba.fastjson.JSON;

import de.devland.esperandro.serialization.Serializer;

/**
 * Lets Esperandro store objects as JSON strings through fastjson.
 */
public class FastJsonSerial implements Serializer {

    @Override
    public String serialize(Object object) {
        return JSON.toJSONString(object);
    }

    @Override
    public <T> T deserialize(String stringValue, Class<T> objectType) {
        // The type must match the class that was serialized, or the fields will not map.
        return JSON.parseObject(stringValue,objectType);
    }
}
