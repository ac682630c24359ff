/*
 * A field-less submit request with one shared INSTANCE, serialized by kotlinx ObjectSerializer.
 * serializer() goes through getCachedSerializer to a lazy delegate, which calls createSerializer
 * on first use and then hands back that same serializer on every later call.
 */
package com.zalvazo.notapp.features.noting.data.dto;

import androidx.compose.runtime.internal.StabilityInferred;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.LazyKt;

@Serializable
@StabilityInferred(parameters = 1)
public final class QuestionnaireSubmitRequestDto {
    public static final int $stable = 0;
    public static final QuestionnaireSubmitRequestDto INSTANCE = new QuestionnaireSubmitRequestDto();
    /**
     * PUBLICATION mode lets concurrent first callers each run createSerializer, but only one
     * result is kept and returned to all of them.
     */
    private static final Lazy cachedSerializerDelegate$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, QuestionnaireSubmitRequestDto::createSerializer);

    private QuestionnaireSubmitRequestDto() {
    }

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the fully qualified class name and no annotations are attached;
        // ObjectSerializer writes no fields and decodes to INSTANCE.
        return new ObjectSerializer<>("com.zalvazo.notapp.features.noting.data.dto.QuestionnaireSubmitRequestDto", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate$delegate.getValue();
    }

    public final KSerializer<QuestionnaireSubmitRequestDto> serializer() {
        return getCachedSerializer();
    }
}
