/*
 * Combines many unrelated callback interfaces in one class. The constructor's type picks the
 * branch taken in create, isInRange, fromBundle_2 and isValid, while apply, notifyObserver and
 * invoke ignore it. The companion holds stateless static helpers for arithmetic, string building,
 * map copying, JSON lookup and spans. The only shared state touched is VersionRegistrar.instance,
 * which create sets lazily under a class lock.
 */
package app.work.model

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.aq
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.l.p_2
import com.applovin.impl.sdk.utils.JsonUtils
import com.google.android.gms.internal.measurement.zzjl
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.abt.component.AbtRegistrar
import components.ComponentContainer
import components.ComponentFactory
import core.AppInstance
import heartbeat.HeartBeatConsumer
import heartbeat.HeartBeatController
import messaging.ProtoEncoderHolder
import observing.Subject
import org.json.JSONArray
import org.json.JSONObject
import reporting.MessagingEventExtension
import settings.ListValidator
import settings.SettingsRegistry
import settings.ValueValidator
import transport.Transformer
import useragent.DefaultUserAgentPublisher
import useragent.LibraryVersion
import useragent.UserAgentPublisher
import useragent.VersionRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Collections
import java.util.HashMap

// type selects which of the shared callbacks this instance serves
class MultiTypeHandler(val type: Int) : ComponentFactory, ValueValidator, Transformer, p_2.b_2, g_2.a_2,
    TextInputLayout.e_2, Subject.Notifier, ListValidator {
    companion object {
        /**
         * Subtracts f2 from f, scales by f3, then adds f4; for example f = 5, f2 = 1, f3 = 2, f4 =
         * 10 gives (4 * 2) + 10 = 18.
         */
        @JvmStatic
        fun mapRange(
            f: Float,
            f2: Float,
            f3: Float,
            f4: Float
        ): Float {
            return ((f - f2) * f3) + f4
        }

        /**
         * Integer.hashCode returns the int itself, so the result is (value + hash) * multiplier
         * with Int wraparound on overflow; for example value 3, hash 4, multiplier 31 gives 217.
         */
        @JvmStatic
        fun combineHash(value: Int, hash: Int, multiplier: Int): Int {
            return (Integer.hashCode(value) + hash) * multiplier
        }

        /**
         * Appends text1, prov, itYear, chainId, then year, and returns the builder so callers can
         * keep appending; a null String argument is written as the text null.
         */
        @JvmStatic
        fun buildString(
            chainId: Int,
            text1:String,
            prov: String?,
            itYear:String?,
            year: String?
        ): StringBuilder {
            return StringBuilder(text1)
                .append(prov)
                .append(itYear)
                .append(chainId)
                .append(year)
        }

        /**
         * Entries are copied first, so later changes to the source map do not show through, and
         * writes through the returned wrapper throw UnsupportedOperationException.
         */
        @JvmStatic
        fun immutableCopy(map: HashMap<*, *>): Map<*, *> {
            return Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
        }

        /**
         * A new empty JSONArray is handed to JsonUtils.getJSONArray as the default value.
         */
        @JvmStatic
        fun getJsonArray(key: String?, json: JSONObject?): JSONArray {
            return JsonUtils.getJSONArray(json, key, JSONArray())
        }

        @JvmStatic
        fun setStyleSpan(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
            builder.setSpan(StyleSpan(style), start, end, flags)
        }

        /**
         * Writes into the caller's builder and returns nothing; a null prefix or suffix is written
         * as the text null.
         */
        @JvmStatic
        fun appendLong(builder: StringBuilder, prefix: String?, value: Long, suffix: String?) {
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }

        @JvmStatic
        fun sumWithEncodedSize(value: Int, first: Int, second: Int): Int {
            return zzjl.zzA(value) + first + second
        }
    }

    /**
     * Type 1 builds a HeartBeatController and type 4 a DefaultUserAgentPublisher from the
     * container; every other type delegates to AbtRegistrar.a.
     */
    override fun create(container: ComponentContainer): Any {
        return when (type) {
            1 -> {
                val context = container.get(Context::class.java)
                val key = container.get(AppInstance::class.java).persistenceKey()
                val consumers = container.setOf(HeartBeatConsumer::class.java)
                val publisherProvider = container.getProvider(UserAgentPublisher::class.java)
                HeartBeatController(context, key, consumers, publisherProvider)
            }
            4 -> {
                val versions = container.setOf(LibraryVersion::class.java)
                // the shared registrar is created once, on first use
                var registrar = VersionRegistrar.instance
                // Double-checked locking: the unlocked read skips the lock once the instance
                // exists, and the re-read inside the lock stops two threads from each creating a
                // registrar.
                if (registrar == null) {
                    synchronized(VersionRegistrar::class.java) {
                        registrar = VersionRegistrar.instance
                        if (registrar == null) {
                            registrar = VersionRegistrar()
                            VersionRegistrar.instance = registrar
                        }
                    }
                }
                DefaultUserAgentPublisher(versions, registrar)
            }
            else -> AbtRegistrar.a(container)
        }
    }

    /**
     * o must be a MessagingEventExtension; any other value fails the cast with ClassCastException
     * before encoding starts.
     */
    override fun apply(o: Any?): Any {
        val event = o as MessagingEventExtension
        val encoder = ProtoEncoderHolder.ENCODER
        val stream = ByteArrayOutputStream()
        try {
            encoder.encode(event, stream)
        } catch (e: IOException) {
            // writing to memory; whatever was encoded is returned
        }
        return stream.toByteArray()
    }

    override fun notifyObserver(observer: Subject.Observer, subject: Subject) {
        observer.onSubjectEvent(subject)
    }

    /**
     * Types 19 to 23, 26 and 27 accept a non-negative Long; type 25 and all remaining types except
     * 2 accept a Double in [0, 1], so 0.5 passes and 1.2 fails; a value of the wrong boxed type
     * throws ClassCastException.
     */
    override fun isInRange(o: Any?): Boolean {
        return when (type) {
            2 -> {
                val value = o as String
                val registry = SettingsRegistry.defaults
                true
            }
            19,20,21,22,23,26,27->o as Long>=0
            25->(o as Double)>=0&&o<=1
            else -> (o as Double)>=0&&o<=1
        }
    }

    /**
     * Type 7 uses ac.b, type 8 uses aq.b, and every other type uses o_2.b to produce the result
     * from the bundle.
     */
    override fun fromBundle_2(bundle: Bundle): g_2 {
        return when (type) {
            7 -> ac.b(bundle)
            8 -> aq.b(bundle)
            else -> com.applovin.exoplayer2.o_2.b(bundle)
        }
    }

    override fun invoke(o: Any?, flags: m_2) {
        com.applovin.exoplayer2.a.a_2.s(o as com.applovin.exoplayer2.a.b_2, flags)
    }

    /**
     * Both branches accept any list with at least one element, so only an empty list is rejected.
     */
    override fun isValid(list: List<*>): Boolean {
        return when (type) {
            24 -> list.size >= 1
            else -> list.size >= 1
        }
    }
}
