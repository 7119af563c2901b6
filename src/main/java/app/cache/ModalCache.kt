package app.cache

import android.content.Context
import app.colorpicker.CoroutineScopes
import app.effect.ImageValue
import app.render.GlContextHolder
import expr.ConsCell
import expr.ExprMarker
import expr.Marker
import expr.MemoryUsageMap
import expr.NamedModality
import expr.RamModality
import expr.StorageType
import expr.StoredValue
import expr.StringLiteral
import expr.TextureType
import expr.Value
import linalg.Vector2
import plot.geometry.EvalResult
import java.io.File

/**
 * The engine's cache of computed values in each modality (RAM, storage, texture), keyed by the
 * value's signature. When a modality passes its maximum size, the entries of lowest cost in that
 * modality go first; an image let go of memory goes to storage, where the index of the stop keeps
 * it.
 */
class ModalCache(val context: Context) : ResultCache {

    /** One cached value; [type] is the modality it was stored for, [value] what it holds. */
    class Entry(val id: Long, val cached: Value, val type: NamedModality) {
        val value: Any? get() = cached.payload
        val description: String? get() = cached.description
        var resolution: Any? = null
        val cost: Double get() = cached.estimateCost(type, System.currentTimeMillis())
        val age: Long get() = System.currentTimeMillis() - cached.createdMillis
        fun fileName(): String = "$id.value"
    }

    /** Where values on storage are kept; set by the activity at start. */
    var directory: File? = null
    @JvmField var glContextHolder: GlContextHolder? = null
    var maxSizes = MemoryUsageMap(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE)
    val entries = LinkedHashMap<String, Entry>()
    val valuesToKeys = HashMap<Value, String>()
    /** Names given on export, and the keys of the values on storage, written as the index's strings. */
    val names = HashMap<Entry, String>()
    var usage = MemoryUsageMap(0L, 0L, 0L)
    var count = 0
    private var enabled = true
    private var version = 0
    private var nextId = 1L

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** Lets go of [forcedScale] of what the cache holds in memory and in textures, the entries of lowest cost first. */
    @Synchronized
    override fun setScale(forcedScale: Double) {
        for (modality in listOf(RamModality.instance, TextureType.INSTANCE)) evict(modality, 1 - forcedScale, false, usage[modality] as Long)
    }

    @Synchronized
    override fun findValue(key: String, specimenChooser: ExprMarker?): Value? {
        if (!enabled) return null
        val value = entries[key]?.cached ?: return null
        value.accessedMillis = System.currentTimeMillis()
        return value
    }

    @Synchronized
    override fun storeValue(result: Value, modality: NamedModality, cookie: Long) {
        if (!enabled) return
        val key = result.signature()
        if (entries.containsKey(key)) return
        put(key, Entry(nextId++, result, modality))
        val max = maxSizes[modality] as Long?
        if (max != null && (usage[modality] as Long) > max) evict(modality, 0.9, false)
    }

    @Synchronized
    override fun evictValue(result: Value, modality: NamedModality, cookie: Long) {
        // The follow-up of a save to storage (DebugLogAction 0) gives the length written: the value
        // now stands on storage, and only its bitmap goes.
        if (modality == StorageType.INSTANCE && cookie > 0) {
            synchronized(result.payload) { (result.payload as ImageValue).bitmap = null }
            return recount()
        }
        val key = valuesToKeys.remove(result) ?: return
        entries.remove(key)?.let { names.remove(it) }
        count = entries.size
        version++
        recount()
    }

    @Synchronized
    override fun exportValue(marker: Marker?, result: Value, name: String) {
        val entry = entries[result.signature()] ?: return
        names[entry] = name
    }

    override fun getVersion(): Int = version

    @Synchronized
    override fun getFile(v: Value): File? {
        val entry = entries[valuesToKeys[v] ?: return null] ?: return null
        return File(directory ?: return null, entry.fileName())
    }

    /**
     * Drops the entries of lowest cost that hold [modality] until its usage is at most [fraction]
     * of [base] (its maximum unless given); with [all], drops every entry that holds it. Short of
     * [all], an image let go of memory goes to storage instead (BitmapSaveCoroutine, through its
     * storage modality), named in the index by its key.
     */
    @Synchronized
    @JvmOverloads
    fun evict(modality: NamedModality, fraction: Double, all: Boolean, base: Long = maxSizes[modality] as Long? ?: Long.MAX_VALUE) {
        val holding = entriesWith(modality).sortedBy { it.cost }
        val limit = (base * fraction).toLong()
        for (entry in holding) {
            if (!all && (usage[modality] as Long) <= limit) break
            val image = entry.value as? ImageValue
            if (!all && modality == RamModality.instance && image != null) {
                names[entry] = StringLiteral(entry.cached.signature()).escape()
                CoroutineScopes.runBlocking { image.evaluate(StorageType.INSTANCE, this@ModalCache) }
            } else evictValue(entry.cached, modality, 0L)
        }
    }

    /** The entries whose value takes room in [modality]. */
    @Synchronized
    fun entriesWith(modality: NamedModality): List<Entry> = entries.values.filter { it.cached.sizeOf(modality) > 0 }

    /**
     * Takes back one entry of a saved index, (id type cost age description "name" "file"
     * "description" resolution), when its file is still in [directory]: an image of the described
     * size, (image width height size "file"), that stands on storage under the name as its key.
     */
    @Synchronized
    fun restoreEntry(saved: Any?) {
        val items = ArrayList<Any?>()
        var node = saved
        while (node is ConsCell) {
            items.add(node.car)
            node = node.cdr
        }
        if (items.size < 7) return
        val id = items[0].toString().toDouble().toLong()
        val name = items[5] as StringLiteral
        val file = File(directory ?: return, items[6].toString().trim('"'))
        if (!file.exists()) return
        val (_, width, height) = (items[4] as ConsCell).toList()
        val image = ImageValue(EvalResult(Vector2((width as Number).toFloat(), (height as Number).toFloat())))
        image.storage = StoredValue(file, file.length())
        val entry = Entry(id, Value(image).apply { signature = name.str }, StorageType.INSTANCE)
        names[entry] = name.escape()
        put(name.str, entry)
        if (id >= nextId) nextId = id + 1
    }

    private fun put(key: String, entry: Entry) {
        entries[key] = entry
        valuesToKeys[entry.cached] = key
        count = entries.size
        version++
        recount()
    }

    private fun recount() {
        var ram = 0L
        var storage = 0L
        var texture = 0L
        for (entry in entries.values) {
            ram += entry.cached.sizeOf(RamModality.instance)
            storage += entry.cached.sizeOf(StorageType.INSTANCE)
            texture += entry.cached.sizeOf(TextureType.INSTANCE)
        }
        usage = MemoryUsageMap(ram, storage, texture)
    }
}
