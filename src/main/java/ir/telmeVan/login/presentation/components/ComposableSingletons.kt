/*
 * Holds two ready-made Compose content blocks for a rules dialog. Each block renders a centered
 * column with a short heading over a long Persian body text: the first is a privacy notice and the
 * second is a terms-of-use text. Both are stored as composable extension lambdas on
 * AnimatedVisibilityScope, so a caller can pass either one straight in as AnimatedVisibility
 * content. Neither block reads anything from that scope. All wording is hard-coded in string
 * literals rather than read from resources, so changing the text means editing these literals
 * directly.
 */
package ir.telmeVan.login.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ir.telmeVan.core.theme.AppTheme
import theme.columnArrangement

/**
 * Nesting the blocks as vals inside objects means each lambda is created once, when its object is
 * first initialized. Every composition then reuses that same instance instead of allocating a new
 * lambda.
 */
object ComposableSingletons {
    /**
     * The internal modifier limits both blocks to this module. Callers elsewhere in the module
     * refer to them as ComposableSingletons.AppRuleDialogKt.lambda_1 and lambda_2.
     */
    object AppRuleDialogKt {
        /**
         * First block, the privacy notice. Column spacing comes from AppTheme.columnArrangement(),
         * which both blocks call, so changing that function changes the spacing of both at once.
         */
        internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit =
            {
                Column(
                    verticalArrangement = AppTheme.columnArrangement(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The heading is given no style, so it uses the current LocalTextStyle. That
                    // makes it differ from the body below, which is explicitly set to labelMedium.
                    Text(text = "StockPilot به حریم خصوصی شما احترام می گذارد...")
                    // The body is a single string built from literal pieces joined with +. Each
                    // "\n" closes a paragraph, and a piece that begins with a space shows that
                    // space at the start of its paragraph.
                    Text(
                        text =
                            "با تشکر از حسن انتخاب شما، سیاست حریم خصوصی و محرمانگی " +
                                "اپلیکیشن StockPilot (استاک پایلوت) به شرح زیر است:\n" +
                                "استاک پایلوت برای استفاده از امکانات اپلیکیشن هیچ " +
                                "اطلاعاتی جز شماره تماس، از کاربر درخواست نمی کند. لذا از دادن " +
                                "هر گونه اطلاعاتی تحت هر عنوانی به هر شخصی که خود را نماینده " +
                                "استاک پایلوت معرفی می کند خودداری کنید.\n" +
                                "اپلیکیشن StockPilot مجهز به لایه اتصال امن می باشد که این پروتکل " +
                                "باعث برقراری امنیت در تبادل اطلاعات می شود.\n" +
                                "اپلیکیشن StockPilot از فضای میزبانی امن به همراه دیوار آتشین " +
                                "استفاده می کند.\n" +
                                " در فضای میزبانی استاک پایلوت کلیه فایلها و اطلاعات کاربران " +
                                "رمزنگاری می شود.\n" +
                                "کلیه اطلاعات ذخیره شده در پلتفرم اعم از رمز عبور، کدملی، تحلیل های تکنیکال کاربر، " +
                                "تنظیمات کاربر در انتخاب فیلتر و چینش دیده بان و … " +
                                "نزد کاربر محفوظ است و حتی مدیران StockPilot نیز به آن دسترسی ندارند.\n" +
                                " پروتکل، سرور و لایه  های امنیتی اپلیکیشن و روش های مناسب مدیریت داده ها، " +
                                "اطلاعات کاربران را محافظت و از دسترسی های غیرقانونی جلوگیری می کند.\n" +
                                " حفظ و نگهداری رمز ورود بر عهده کاربران است و برای جلوگیری از هرگونه سوء استفاده احتمالی، " +
                                "کاربران نباید آن را برای شخص دیگری فاش کنند.\n",
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }

        /**
         * Second block, the terms of use. It uses the same column arrangement and centering as
         * lambda_1, so swapping one for the other keeps the layout unchanged.
         */
        internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit =
            {
                Column(
                    verticalArrangement = AppTheme.columnArrangement(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Like the first heading, this one falls back to the ambient text style
                    // instead of labelMedium.
                    Text(text = "بایدها و نبایدها در StockPilot")
                    // This block adds no scrolling of its own. If the body is taller than the
                    // space it gets, any scrolling has to come from the layout that hosts the
                    // block.
                    Text(
                        text =
                            "با تشکر از حسن انتخاب شما، قوانین و مقررات اپلیکیشن StockPilot (استاک پایلوت) به شرح زیر است:\n" +
                                "اپلیکیشن StockPilot تابع قوانین و مقررات کشور جمهوری اسلامی ایران است و رعایت این قوانین برای خود و کاربران خود الزامی می داند.\n" +
                                "کاربر امکان استفاده از یک حساب کاربری به صورت اشتراکی ندارد.\n" +
                                " استاک پایلوت یک اپلیکیشن تخصصی رصد بازار با استفاده از هوش مصنوعی است و تمامی خروجی های آن بدون دخالت انسان است. " +
                                "لازم به ذکر است که استفاده از آن نیازمند آموزش های تخصصی است و پیشنهاد می شود تمامی کاربران پیش از استفاده از وب سایت، " +
                                "آموزش های تخصصی لازم در خصوص بورس را گذرانده باشد.\n" +
                                "نشر هرگونه محتوای متنی، تصویری و ویدئویی از اپلیکیشن StockPilot، می بایست با ذکر نام " +
                                "و آدرس اینترنتی صاحب اثر باشد.\n" +
                                "با توجه به زیرساخت اینترنت کشور، خسته بودن هسته معاملات، ماشینی بودن محاسبات و " +
                                "عدم دخالت انسان در آن، امکان تأخیر و یا اختلال در وب اپلیکیشن، امری نا گریز است. " +
                                "لذا StockPilot هیچ گونه تعهدی مبنی بر اختلال، قطعی و یا تأخیر در " +
                                "ارسال اطلاعات را نمی پذیرد.\n" +
                                "هرگونه استفاده نرم افزاری و یا کپی برداری از محتوای وب اپلیکیشن StockPilot " +
                                "و تکثیر یا فروش آن، پیگرد قانونی دارد.\n" +
                                "خروجی های استاک پایلوت، حاصل آنالیز دیتا توسط ماشین است، " +
                                "لذا کاربر می بایست با علم و آگاهی خود اقدام به معامله نماید و StockPilot هیچ گونه تعهدی در قبال معاملات اشخاص ندارد.\n" +
                                "کلیه نمادهای اشاره شده در StockPilot به هیچ عنوان سیگنال خرید یا فروش نیستند. " +
                                "صرفاً خروجی ها نشان دهنده رفتار متفاوت این سهم نسبت به سایر سهم ها است. " +
                                "همچنین استراتژی های شناسایی رفتار متفاوت سهم ها، منحصر به تیم استاک پایلوت بوده و شامل تمامی تحرکات بازار نیست.\n" +
                                "کارشناسان StockPilot در معاملات زنده، همه روزه به صورت رایگان، در حال آموزش و رصد تحرکات بازار هستند و سهم های اشاره شده و یا تحلیل های بررسی شده، صرفاً نظر شخصی بوده و هیچ گونه سیگنال خرید یا فروش محسوب نمی شوند.\n" +
                                "پس از خرید اشتراک یا محصولات StockPilot، به هیچ وجه امکان استرداد آن میسر نمی باشد.\n",
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
    }
}
