/*
 * Collects stateless helpers: an OkHttp client factory, a subscription lock message, bitmap
 * scaling and gallery saving, guide-preference writes, a check-digit code validator, date parsing
 * and building, a fixed industry code table and a phone pattern check. Nothing is cached between
 * calls, and formatters, patterns and maps are rebuilt each time. saveBitmapToGallery reports each
 * outcome through the activity's showSnackBar. On older Android versions it passes the image
 * through upscaleBitmap and then ensureHighQuality. dismissGuides and resetGuide write the same
 * nine preference keys.
 */
package ir.telmeVan.core.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.UserType

import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import okhttp3.OkHttpClient

object CoreUtils {

    /**
     * Applies the addSLLFactory builder extension before building, so each call returns a new
     * client.
     */
    fun createSSLClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addSLLFactory()
            .build()
    }

    /**
     * Joins a fixed opening, a tier fragment and a fixed closing. SILVER and GOLD each pick their
     * own fragment, and any other UserType gets no middle fragment.
     */
    fun lockText(access: UserType): String {
        return StringBuilder()
            .apply {
                append("استفاده از این بخش تنها برای کاربران دارای اشتراک ")
                if (access == UserType.SILVER) {

                    append("نقره ای و طلایی")
                } else if (access == UserType.GOLD) {
                    append("طلایی")
                }
                append(" امکان پذیر می باشد.")

            }.toString()
    }

    /**
     * Returns the same instance when it is already ARGB_8888, otherwise a mutable ARGB_8888 copy.
     * The !! turns a failed copy into a NullPointerException rather than a null result.
     */
    fun ensureHighQuality(bitmap: Bitmap): Bitmap {
        return if (bitmap.config != Bitmap.Config.ARGB_8888) {
            bitmap.copy(Bitmap.Config.ARGB_8888, true)!!
        } else {
            bitmap
        }
    }

    fun upscaleBitmap(bitmap: Bitmap, scaleFactor: Float = 2f): Bitmap {
        // Products are truncated by toInt, so a 101x51 bitmap becomes 202x102 at the default 2f
        // and 151x76 at 1.5f. A factor that drives either side to zero makes createScaledBitmap
        // throw.
        val newWidth = (bitmap.width * scaleFactor).toInt()
        val newHeight = (bitmap.height * scaleFactor).toInt()
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    fun dismissGuides(context: Context) {
        // apply brings the key constants into scope unqualified, and each key is written with its
        // paired Int through the Pair form of PreferencesHelper.write.
        PreferencesHelper.Keys.apply {
            arrayOf(
                NOTIFICATION_SHOWCASE_KEY to 37,
                NOTIFICATION_SETTINGS_SHOWCASE_KEY to 5,
                NOTIFICATION_DETAILS_SHOWCASE_KEY to 11,
                NOTIFICATION_FILTER_SHOWCASE_KEY to 20,
                INSTANT_SHOWCASE_KEY to 14,
                MAIN_SHOWCASE_KEY to 2,
                HISTORICAL_SHOWCASE_KEY to 4,
                MARKET_MAP_SHOWCASE_KEY to 5,
                MARKET_MAP_SETTINGS_SHOWCASE_KEY to 2
            ).forEach {
                PreferencesHelper.write(context, it)
            }
        }
    }

    /**
     * Writes 0 under the same nine keys that dismissGuides sets, one write per key in list order.
     */
    fun resetGuide(context: Context) {
        PreferencesHelper.Keys.apply {
            arrayOf(
                NOTIFICATION_SHOWCASE_KEY,
                NOTIFICATION_SETTINGS_SHOWCASE_KEY,
                NOTIFICATION_DETAILS_SHOWCASE_KEY,
                NOTIFICATION_FILTER_SHOWCASE_KEY,
                INSTANT_SHOWCASE_KEY,
                MAIN_SHOWCASE_KEY,
                HISTORICAL_SHOWCASE_KEY,
                MARKET_MAP_SHOWCASE_KEY,
                MARKET_MAP_SETTINGS_SHOWCASE_KEY
            ).forEach {
                PreferencesHelper.write(context, it, 0)
            }
        }
    }

    fun saveBitmapToGallery(
        context: BaseActivity,
        bitmap: Bitmap,
        filePrefix: String = "Screenshot"
    ) {
        val fileName = "${filePrefix}_${System.currentTimeMillis()}.png"

        // Check Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and above: Use MediaStore API
            val relativeLocation = Environment.DIRECTORY_PICTURES + "/TelmeVan"
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation)
                // IS_PENDING 1 hides the new entry from other apps until the bytes are written and
                // the flag is cleared below.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val resolver: ContentResolver = context.contentResolver
            // A null Uri means MediaStore did not create the row, so the failure snackbar is shown
            // and nothing is written.
            val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (imageUri == null) {
                context.showSnackBar(UiText.DynamicString("مشکلی در ذخیره سازی تصویر پیش آمده است."))
                return
            }
            try {
                // use closes the stream even if compress throws. This branch writes the bitmap at
                // its own size and config, and PNG is lossless, so the value 100 has no effect.
                resolver.openOutputStream(imageUri).use { outputStream ->
                    outputStream?.let {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                }
                // Mark the file as not pending
                contentValues.clear()
                // contentValues was cleared first, so this update changes only IS_PENDING and
                // makes the image visible.
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(imageUri, contentValues, null, null)
                context.showSnackBar(UiText.DynamicString("تصویر در مسیر $relativeLocation ذخیره شد."))
            } catch (e: Exception) {
                context.showSnackBar(UiText.DynamicString("مشکلی در ذخیره سازی تصویر پیش آمده است."))
            }
        } else {
            // Android 9 and below: Use legacy external storage
            val storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            // Writes straight into a TelmeVan folder under the public Pictures directory, creating
            // it on first use.
            val folder = File(storageDir, "TelmeVan")
            if (!folder.exists()) {
                folder.mkdirs()
            }

            val imageFile = File(folder, fileName)
            try {
                FileOutputStream(imageFile).use { outputStream ->
                    // Upscale and ensure high quality before saving
                    val highQualityBitmap = ensureHighQuality(upscaleBitmap(bitmap))
                    // Set high density
                    highQualityBitmap.density = 320
                    // This path saves a 2x upscaled ARGB_8888 copy tagged with density 320, so the
                    // file is twice the source width and height.
                    highQualityBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }

                // Add the image to the MediaStore for the gallery to recognize it
                val values = ContentValues().apply {
                    // DATA points MediaStore at the file already on disk so the gallery can list
                    // it. The returned Uri is not used.
                    put(MediaStore.MediaColumns.DATA, imageFile.absolutePath)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                }
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                context.showSnackBar(UiText.DynamicString("تصویر در مسیر Pictures/TelmeVan ذخیره شد."))
            } catch (e: Exception) {
                context.showSnackBar(UiText.DynamicString("مشکلی در ذخیره سازی تصویر پیش آمده است."))
            }
        }
    }

    fun isValidNationalCode(input: String): Boolean {
        if (input.length < 10) return false  // Return false if the length is less than 10
        // The last digit is the check digit
        val checkDigit = input.last().digitToInt()

        // Calculate the check sum
        val k = input.dropLast(1).mapIndexed { index, c -> (10 - index) * c.digitToInt() }.sum()
        // Weights run from 10 down to 2 for a ten-digit input. For 0000000019, k = 1*2 = 2 and r =
        // 2, and 11 - 2 = 9 equals the last digit, so it passes.
        val r = k % 11

        // Remainders 0 and 1 must equal the check digit itself, and larger remainders must equal
        // 11 - r. digitToInt throws on any non-digit character.
        return r < 2 && checkDigit == r || r >= 2 && checkDigit == 11 - r
    }


    /**
     * A new SimpleDateFormat is built per call because instances are not thread-safe. Parsing is
     * lenient and needs only a leading match, so a month of 13 rolls into the next year and
     * trailing text is ignored. Unparseable text returns null.
     */
    fun parseDate(dateString: String): Date? {
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            dateFormat.parse(dateString)
        } catch (e: Exception) {
           null
        }
    }

    @Throws(ParseException::class)
    fun parseDateTime(dateString: String): Date? {
        // The T-separated pattern is tried first and the space-separated one second. A
        // ParseException from the second escapes, and @Throws declares it for Java callers. Both
        // read in the default time zone and ignore trailing text such as fractional seconds.
        return try {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            formatter.parse(dateString)
        } catch (e: Exception) {
            val newFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            newFormat.parse(dateString)
        }
    }

    fun createTime(hour: Int, minute: Int, seconds: Int = 0): Date {
        val calendar = Calendar.getInstance().apply {
            // The zone is set before the fields, so the date is today's as seen in GMT+03:30 and
            // the time is read there. createTime(9, 30) gives 06:00:00 UTC that day, and
            // out-of-range values roll over.
            timeZone = TimeZone.getTimeZone("GMT+03:30")
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, seconds)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.time
    }

    /**
     * Each call returns a new insertion-ordered map that callers may modify. String keys keep the
     * leading zero of 01.
     */
    fun getIndustries(): MutableMap<String, String> = mutableMapOf(
        "32" to "ارتباطی",
        "14" to "\u0627\u0633\u062a\u062e\u0631\u0627\u062c \u0633\u0627\u064a\u0631 \u0645\u0639\u0627\u062f\u0646",
        "73" to "اطلاعات و ارتباطات",
        "13" to "\u0627\u0633\u062a\u062e\u0631\u0627\u062c \u0643\u0627\u0646\u0647 \u0647\u0627\u064a \u0641\u0644\u0632\u064a",
        "11" to "استخراج نفت",
        "2624" to "\u0627\u0647\u0631\u0645\u0649 ETF",
        "57" to "بانکی",
        "31" to "برقی",
        "66" to "بیمه",
        "23" to "پالایشی",
        "45" to "پیمانکاری",
        "50" to "تجارتی",
        "22" to "چاپ و تکثیر",
        "20" to "چوبی",
        "19" to "چرمی",
        "39" to "چند رشته ای",
        "61" to "\u062d\u0645\u0644 \u0648 \u0646\u0642\u0644 \u0622\u0628\u064a",
        "60" to "حمل و نقل",
        "74" to "خدمات مهندسی",
        "47" to "خرده فروشی",
        "34" to "خودرویی",
        "43" to "دارویی",
        "72" to "رایانه",
        "01" to "زراعتی",
        "10" to "زغال سنگ",
        "70" to "ساختمانی",
        "28" to "\u0633\u0627\u062e\u062a \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0641\u0644\u0632\u064a",
        "56" to "سرمایه گذاری ها",
        "53" to "سیمانی",
        "44" to "شیمیایی",
        "46" to "عمده فروشی",
        "42" to "غذایی",
        "54" to "غیر فلزی",
        "67" to "فراکاب و تامین مالی",
        "93" to "فرهنگی ورزشی",
        "27" to "\u0641\u0644\u0632\u0627\u062a \u0627\u0633\u0627\u0633\u064a",
        "38" to "قندی",
        "49" to "\u0643\u0627\u0634\u064a \u0648 \u0633\u0631\u0627\u0645\u064a\u0643",
        "21" to "کاغذی",
        "26" to "کامپیوتری",
        "25" to "لاستیکی",
        "58" to "لیزینگی",
        "29" to "\u0645\u0627\u0634\u064a\u0646 \u0622\u0644\u0627\u062a \u0648 \u062a\u062c\u0647\u064a\u0632\u0627\u062a",
        "64" to "مخابرات",
        "17" to "منسوجات",
        "71" to "مهندسی",
        "40" to "نیروگاهی",
        "55" to "هتل و رستوران",
        "90" to "هنر",
        "68" to "ETF"
    )

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Exactly eleven digits with a leading 0, so this alone also enforces length. The pattern
        // is compiled on every call.
        val phoneRegex = "^0[0-9]{10}$"
        val pattern = Pattern.compile(phoneRegex)
        val matcher = pattern.matcher(phoneNumber)
        return matcher.matches()
    }

}
