/*
 * Shows a fixed list of Word entries, each with four strings and a raw audio resource, in a
 * ListView, and plays the matching clip when a row is tapped. Playback follows one cycle: release
 * any earlier player, request transient audio focus, and create and start a MediaPlayer only if
 * focus is granted. The player is released when the clip completes, when focus is lost for good,
 * or when the activity stops. The mMediaPlayer field is shared by the click handlers, the
 * completion and focus listeners and releaseMediaPlayer, and each tap releases before creating, so
 * at most one clip exists at a time. A SearchView in the options menu rebuilds the list from
 * entries whose default translation contains the typed text, and swaps in a click handler that
 * indexes that filtered list.
 */
package com.talneza.app.duolar;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;

import java.util.ArrayList;

public class PanohDuaActivity extends AppCompatActivity {

    /**
     * The list view whose adapter and item click listener are replaced on every search keystroke,
     * so its rows may show either all entries or a filtered subset.
     */
    ListView listview;
    /**
     * Master list of every entry, filled once in onCreate; searches copy matching entries into new
     * lists and never change this one.
     */
    ArrayList<Word> words;

    /**
     * Current clip player, or null when nothing is loaded; each tap assigns it, and
     * releaseMediaPlayer frees it and sets it back to null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Obtained in onCreate before any listener can fire, since every tap requests focus through it
     * and every release abandons focus through it.
     */
    private AudioManager mAudioManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_panoh);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Insertion order below fixes each entry's row position, which the first click listener
        // uses as an index into this list.
        words = new ArrayList<>();
        // Each entry passes four strings and a raw audio resource id; the click handlers play
        // whatever getAudioResourceId reports for the tapped entry.
        words.add(new Word("Қийинчилик ва ғамгинликда", "لاَ إِلَهَ إِلاَّ اللهُ الكَرِيْمُ العَظِيمُ، سُبْحَانَهُ تَبَارَكَ اللهُ رَبُّ العَرْشِ العَظِيمِ، الْحَمْدُ للهِ رَبِّ العَالَمِينَ", "«Ла илаҳа иллаллоҳу каримул ъазийм. Субҳанаҳу табарокаллоҳу роббул ъаршил ъазийм. Алҳамду лиллаҳи роббил ъаламийн»", "(Маъноси: Улуғ ва карим сифатли Аллоҳдан бошқа илоҳ йўқ. Улуғ арш Рабби Аллоҳ баракотли ва покдир. Оламлар рабби Аллоҳга ҳамд бўлсин.)", R.raw.qiyinchilik_1));
        words.add(new Word("Бирор нарсадан қўрққанда", "أَعُوذُ بِكَلِمَاتِ اللهِ التَّامَّةِ مِنْ غَضَبِهِ وَشَرِّ عِبَادِهِ وَمِنْ هَمَزَاتِ الشَّيَاطِينِ وَأَنْ يَحْضُرُونِ", "«Аъузу бикалиматиллаҳит таммаҳ мин ғозобиҳи ва шарри ъибадиҳи ва мин ҳамазатиш шайатийни ва ан йаҳзуруни»", "(Маъноси: Аллоҳнинг мукаммал калималари билан ғазабидан ва бандаларининг ёмонлигидан ва шайтон васваса қилиб, менинг ёнимда ҳозир бўлишидан паноҳ тилайман.)", R.raw.qurqqanda_1));
        words.add(new Word("Ғам ёки ташвиш етганида", "اللهُمَّ إنِّي عَبْدُكَ ابْنُ عَبْدِكَ ابْنُ أَمَتِكَ نَاصِيَتِي بِيَدِكَ مَاضٍ فِيَّ حُكْمُكَ عَدْلٌ فِيَّ قَضَاؤُكَ؛ أَسْأَلُكَ بِكُلِّ اسْمٍ هُوَ لَكَ سَمَّيْتَ بِهِ نَفْسَكَ أَوْ أَنْزَلْتَهُ فِي كِتَابِكَ أَوْ عَلَّمْتَهُ أَحَدًا مِنْ خَلْقِكَ أوِ اسْتَأْثَرْتَ بِهِ فِي عِلْمِ الغَيْبِ عِنْدَكَ أَنْ تَجْعَلَ القُرْآنَ نُورَ صَدْرِي وَرَبِيعَ قَلْبِي وَجِلاَءَ حُزْنِي وَذَهَابَ هَمِّي", "«Аллоҳумма инний ъабдука, ибну ъабдика, ибну аматика, насийатий бийадик, мазин фиййа ҳукмук, ъадлун фиййа қозоук, ас`алука бикулли исмин ҳува лака саммайта биҳи нафсака ав анзалтаҳу фи китабика ав ъалламтаҳу аҳадан мин холқика ав иста`сарта биҳи фий ъилмил ғойби ъиндака ан тажъалал Қуръана нуро содрий ва робийъа қолбий ва жилаа ҳузний ва заҳаба ҳаммий»", "(Маъноси: Мен Сенинг қулингман, қулингнинг ўғлиман, чўрингнинг зурриётиман. Пешонам Сенинг қўлингда. Ҳукминг менинг устимда жорийдир. Сенинг ҳукминг одилдир. Ўзингни номлаган ёки китобингда нозил қилган ёки халқингдан бирор кишига ўргатган ёки ғайб илмингда сақлаб қўйган исмларинг ила сўрайманки, Қуръонни дилимнинг нури, қалбимнинг баҳори, маҳзунлигимни аритувчи ва ғамимни кеткизувчи қил).", R.raw.gam_tashvishda_1));
        words.add(new Word("Қийин аҳволга тушиб қолганда", "بِسْمِ اللهِ الرَّحْمَنِ الرَّحِيمِ، وَلاَ حَولَ وَلاَ قُوَّةَ إلاَّ بِاللهِ العَلِيِّ العَظِيمِ", "«Бисмиллаҳир роҳманир роҳийм.Ва ла ҳавла ва ла қуввата илла биллаҳил ъалиййил ъазийм»", "(Маъноси: Роҳман ва Роҳийм Аллоҳнинг номи ила (бошлайман).Куч-қудрат фақат улуғлик ва азамат соҳиби Аллоҳга хосдир", R.raw.qiyin_ahvol_1));
        words.add(new Word("Бир қавмдан қўрққанда", "اللهُمَّ إِنَّا نَجْعَلُكَ فِي نُحُورِهِمْ وَنَعُوذُ بِكَ مِنْ شُرُورِهِمْ", "«Аллоҳумма инна нажъалука фий нуҳуриҳим ва наъузу бика мин шуруриҳим»", "(Маъноси: Эй Раббим, биз Сени уларга рўпара қўямиз ва Сенинг номинг ила уларнинг ёмонлигидан паноҳ тилаймиз.)", R.raw.qavmdan_qurqqanda_1));
        words.add(new Word("Султондан қўрққанда", "لاَ إِلَهَ إِلاَّ اللهُ الْحَلِيمُ الْحَكِيمُ سُبْحَانَ اللهِ رَبِّ السَّمَوَاتِ السَّبْعِ وَرَبِّ العَرْشِ العَظِيمِ لاَ إِلَهَ إِلاَّ أَنْتَ عَزَّ جَارُكَ وَجَلَّ ثَنَاؤُكَ", "«Ла илаҳа иллаллоҳул ҳалиймул ҳакийм. Субҳаналлоҳи роббис самаватис сабъи ва роббил ъаршил ъазийм, ла илаҳа илла анта ъазза жарука ва жалла санаука»", "(Маъноси: Ҳаким ва Ҳалим сифатли Аллоҳдан бошқа илоҳ йўқ. Етти осмон ва улуғ аршнинг рабби Аллоҳ покдир. Сендан бошқа илоҳ йўқ. Ҳимоянг азиз бўлди. Саноинг улуғ бўлди.)", R.raw.sultondan_1));
        words.add(new Word("Душманга йўлиққанда", "يَا مَالِكَ يَوْمِ الدِّينِ، إِيَّاكَ أعْبُدُ وَإِيَّاكَ أسْتَعِينُ", "«Йа малика йавмиддин иййака аъбуду ва иййака астаъийн»", "(Маъноси: Эй қиёмат кунининг Подшоҳи, Сенгагина ибодат қиламан, Сендангина ёрдам сўрайман.)", R.raw.dushman_ylqnda_1));
        words.add(new Word("Бир иш оғирлик қилганида", "اللهُمَّ لاَ سَهْلَ إِلاَّ ما جَعَلْتَهُ سَهْلاً وَأنْتَ تَجْعَلُ الْحَزْنَ إذَا شِئْتَ سَهْلاً", "«Аллоҳумма ла саҳла илла ма жаъалтаҳу саҳлан ва анта тажъалул ҳазна иза ши`та саҳла»", "(Маъноси: Аллоҳим, Сен енгил этган нарсагина енгилдир. Агар Сен хоҳласанг, қаттиқ ерни ҳам текис қилувчисан.)", R.raw.ish_ogirligida_1));
        words.add(new Word("Яшаш қийинлашганда", "بِسْمِ اللهِ عَلَى نَفْسِي وَمَالِي وَدِينِي، اللهُمَّ رَضِّنِي بِقَضَائِكَ وَبَارِكْ لِي فِيمَا قُدِّرَ لِي حَتَّى لاَ أحِبَّ تَعْجِيلَ مَا أخَّرْتَ وَلاَ تَأْخِيرَ مَا عَجَّلْتَ", "«Бисмиллаҳи ъала нафсий ва малий ва диний. Аллоҳумма роззиний биқозоика ва барик лий фийма қуддиро лий ҳатта ла уҳибба таъжийла ма аххорта ва ла та`хийро ма ъажжалта»", "(Маъноси: Нафсим, молим ва динимга Аллоҳнинг исмини айтаман. Эй Раббим, қазои қадарингдан мени рози эт. Ва тақдир қилган нарсангни мен учун баракали қил. Токи, кечиктирган нарсангни шошилтиришни ва шошилтирган нарсангни кечиктиришни яхши кўрмайин.)", R.raw.yashash_qynl_1));
        words.add(new Word("Офатни даф қилишда", "مَا شَاءَ اللهُ لاَ قُوَّةَ إِلاَّ بِاللهِ", "«Ма ша`аллоҳу ла қуввата илла биллаҳи» деб айтса, шу неъматларда ўлимдан бошқа офат кўрмайди»", "(Маъноси: Аллоҳнинг хоҳлагани бўлади. Аллоҳдан бошқада қувват йўқ.)", R.raw.ofatni_daf_1));
        words.add(new Word("Катта-кичик мусибат етганида", "إِنَّا للهِ وَإنَّا إلَيهِ رَاجِعُون", "«Инна лиллаҳи ва инна илайҳи рожиъун»", "(Маъноси: Албатта, биз Аллоҳнинг (бандаларимиз) ва албатта, биз У зотга қайтгувчилармиз)", R.raw.musibat_1));
        words.add(new Word("Қарзини тўлашга қурби етмаганида", "اللهُمَّ اكْفِنِي بِحَلاَلِكَ عَنْ حَرَامِكَ وَأغْنِنِي بِفَضْلِكَ عَمَّنْ سِوَاكَ", "«Аллоҳумма икфиний биҳалалика ъан ҳаромика ва ағниний бифазлика ъамман сивака»", "(Маъноси: Эй Раббим, ҳаром (аралаштирмай) ҳалолинг билан менга кифоя эт. Фазлинг ила Ўзингдан бошқалардан беҳожат қил.)", R.raw.qarzni_tulash_1));
        words.add(new Word("Васвасага йўлиққанда", "آمَنْتُ بِاللهِ وَرُسُلِهِ", "«аманту биллаҳи ва русулиҳи»", "(Маъноси: Аллоҳга ва Унинг расулларига иймон келтирдим.)", R.raw.vasvasa_1));
        words.add(new Word("Болаларга паноҳ тилаганда", "أعِيذُكُمَا بِكَلِمَاتِ اللهِ التَّامَّةِ مِنْ كُلِّ شَيْطَانٍ وَهَامَّةٍ وَمِنْ كُلِّ عَيْنٍ لاَمَّةٍ", "«Уъийзукума бикалиматиллаҳит таммати мин кулли шайтонин ва ҳаммаҳ ва мин кулли ъайнин ламмаҳ»", "(Маъноси: Аллоҳнинг мукаммал калималари билан ҳар бир шайтондан, зарарли ҳашаротлардан ва ёмон кўздан сизларга паноҳ тилайман.)", R.raw.bolalarga_panoh_1));
        words.add(new Word("Касал бўлганда", "Оиша розияллоҳу анҳодан ривоят қилинади:\nРасулуллоҳ соллаллоҳу алайҳи васаллам аҳлларидан баъзиларига ўнг қўлларини суртиб, паноҳ тилаб, қуйидаги дуони ўқирдилар:\nاللهُمَّ رَبَّ النَّاسِ أذْهِبِ البَأْسَ اشْفِ أنْتَ الشَّافِي لاَ شِفَاءَ إِلاَّ شِفَاؤُكَ شِفَاءً لاَ يُغَادِرُ سَقَمًا", "«Аллоҳумма роббан наси азҳибил ба`са ишфи анта шафий ла шифаа илла шифаука шифаан ла йуғодиру сақома»", "(Маъноси: Аллоҳим, Сен инсонларнинг раббисан, қийинчиликларни кетказ, шифо бер, Сен шифо берувчисан. Сенинг шифоингдан бошқа шифо йўқ. Сен берган шифо бирорта ҳам касаллик қолдирмайди.)", R.raw.kasal_bulganda_1));
        words.add(new Word("Бош оғриғи, иситма ва бошқа оғриқларда", "بِسْمِ اللهِ الكَبِيرِ نَعُوذُ بِاللهِ العَظِيمِ مِنْ شَرِّ عِرْقٍ نَعَّارٍ وَمِنْ شَرِّ حَرِّ النَّارِ", "«Бисмиллаҳил кабийр, наъузу биллаҳил ъазийм, мин шарри ъирқин наъъар, ва мин шарри ҳаррин нар»", "(Маъноси: Буюк Аллоҳнинг исми билан бошлайман. Улуғ Аллоҳнинг номи ила томирдан шовуллаб оқувчи қоннинг ёмонидан ва дўзах ўтининг ёмонидан паноҳ тилайман.)", R.raw.bosh_ogrigi_1));
        words.add(new Word("Ўлим яқинлашганда", "لاَ إِلَهَ إِلاَّ اللهُ", "«Ла илаҳа иллаллоҳ»", "(Маъноси: Якка Аллоҳдан бошқа илоҳ йўқ.)", R.raw.ulim_yaqn_1));
        words.add(new Word("Бирор бандага мусибат етганида ёки кишининг яқини вафот этганида", "إِنَّا للهِ وَإِنَّا إِلَيْهِ رَاجِعُونَ؛ اللهُمَّ اجُرْنِي فِي مُصِيبَتِي وَاخْلُفْ لِي خَيْرًا مِنْهَا", "«Инна лиллаҳи ва инна илайҳи рожиъун, Аллоҳумма ажурний фий мусийбатий вахлуфлий хойром минҳа»", "(Маъноси: Биз Аллоҳникимиз ва Аллоҳга қайтувчимиз. Эй Раббим, мусибатимда ажр қил ва менга ундан яхшироғини бер.)", R.raw.biror_bandaga_1));
        words.add(new Word("Дўстининг ўлими хабари етганида", "إِنَّا للهِ وَإِنَّا إِلَيْهِ رَاجِعُونَ، وَإِنَّا إِلَى رَبِّنَا لَمُنْقَلِبُونَ، اللهُمَّ اكْتُبْهُ عِنْدَكَ فِي الْمُحْسِنِينَ وَاجْعَلْ كِتَابَهُ فِي عِلِّيِّينَ وَاخْلُفْهُ فِي أهْلِهِ فِي الغَابِرِينَ وَلاَ تَحْرِمْنَا أجْرَهُ وَلاَ تَفْتِنَّا بَعْدَهُ", "«Инна лиллаҳи ва инна илайҳи рожиъун ва инна ила роббина ламунқолибун, Аллоҳуммактубҳу ъиндака фил муҳсинийна важъал китабаҳу фий ъиллиййин вахлуфҳу фий аҳлиҳи фил ғобирийн ва ла таҳримна ажроҳу ва ла тафтинна баъдаҳ»", "(Маъноси: Биз Аллоҳникимиз ва Унга қайтувчимиз. Ва, албатта, биз Раббимизга қайтажакмиз. Эй Раббим, ўзингнинг ҳузурингда уни яхшилардан деб ёз. Ва унинг китобини Иллиййинда (еттинчи осмонда-номаи аъмоллар битилган маконда) қил. Орқасида қолганларга Ўзинг унинг ўрнини бос. Унинг ажрини бизлардан маҳрум қилма. Ундан кейин бизларни фитнага солма.)", R.raw.dusti_ulm_habar_1));
        words.add(new Word("Маййит олиб кетилаётганини кўрганда", "سُبْحَانَ الْحَيِّ الَّذِي لاَ يَمُوتُ", "«Субҳанал ҳаййиллазий ла йамут»", "(Маъноси: Ҳаргиз ўлмайдиган, абадий тирик зот Аллоҳ покдир.)", R.raw.mayyit_ktygn_krgnd_1));
        words.add(new Word("Маййитни қабрга қўяётганда", "بِسْمِ اللهِ وَعَلَى سُنَّةِ رَسُولِ اللهِ صَلَّى اللهُ عَلَيْهِ وَسَلَّمَ", "«Бисмиллаҳи ва ъала суннати росулиллаҳ»", "(Маъноси: Аллоҳнинг исми билан, Расулуллоҳнинг суннатларига мувофиқ.)", R.raw.mayyitni_qabrga_1));
        words.add(new Word("Кўз тегиб зарарланишдан қўрққанда", "اللهُمَّ بَارِكْ فِيْهِ وَلاَ تَضُرَّهُ", "«Аллоҳумма борик фийҳи вала тазурраҳу»", "(Маъноси: «Аллоҳим, унда барака бериб, зарар бермагин».)", R.raw.kuzdan_qrqnda_1));
        words.add(new Word("Уйқуда қўрққанда", "أعُوذُ بِكَلِمَاتِ اللهِ التَّامَّةِ مِنْ غَََضَبِهِ وَشَرِّ عِبَادِهِ وَمِنْ هَمَزَاتِ الشَّيَاطِينِ وَأنْ يَحْضُرُونِ", "«Аъузу бикалиматиллаҳит таммаҳ мин ғозабиҳи ва шарри ъибадиҳи ва мин ҳамазатиш шайатийни ва ан йаҳзуруни»", "(Маъноси: Аллоҳнинг мукаммал калималари билан Унинг ғазабидан, бандаларининг ёмонлигидан, шайтон ҳозир бўлиб, васваса қилишидан паноҳ тилайман.)", R.raw.uyquda_qrqnda_1));
        words.add(new Word("Тушида ёқтирмаган нарсани кўрганда", "إِنِّي أعُوذُ بِكَ مِنْ عَمَلِ الشَّيْطَانِ وَسَيِّئَاتِ الأَحْلاَم", "«Инний аъузу бика мин ъамалиш шайтони ва саййиатил аҳлами»", "(Маъноси: Мен шайтоннинг амалидан ва булғанган тушдан Сенинг исминг ила паноҳ тилайман.)", R.raw.tushida_yqtrmgn_1));

        // Each row is inflated from list_item by WordAdapter over the full list.
        WordAdapter adapter = new WordAdapter(this, R.layout.list_item, words);
        listview = findViewById(R.id.list);

        listview.setAdapter(adapter);

        // This first listener reads words.get(i), which matches the rows only while the adapter
        // shows the full, unfiltered list.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Releasing first stops any clip still playing and abandons its focus, so a quick
                // second tap replaces the first clip rather than overlapping it.
                releaseMediaPlayer();

                Word word = words.get(i);

                // Transient focus on the music stream asks other apps to pause only for this short
                // clip; if the request is refused, nothing is created and the tap plays no sound.
                int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                if(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                    // MediaPlayer.create returns a player that is already prepared, which is why
                    // start can follow immediately without a prepare call.
                    mMediaPlayer = MediaPlayer.create(PanohDuaActivity.this,word.getAudioResourceId());
                    mMediaPlayer.start();
                    // Once the clip ends, the completion listener releases the player and gives
                    // focus back.
                    mMediaPlayer.setOnCompletionListener(mCompletionListener);
                }

            }
        });
    }

    /**
     * Shared by both click handlers, so a clip started from the full or the filtered list is
     * cleaned up the same way when it finishes.
     */
    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            releaseMediaPlayer();

        }
    };

    /**
     * Reacts to focus changes for the current clip; focus is requested with this listener and
     * abandoned with it in releaseMediaPlayer.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int audioFocusChange) {
            // On a temporary loss the clip is paused and rewound so it replays from the start
            if(audioFocusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    audioFocusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK){
                mMediaPlayer.pause();
                mMediaPlayer.seekTo(0);
            }else if(audioFocusChange == AudioManager.AUDIOFOCUS_GAIN){
                mMediaPlayer.start();
            }else if(audioFocusChange == AudioManager.AUDIOFOCUS_LOSS){
                releaseMediaPlayer();
            }
        }
    };

    /**
     * Inflates the menu and wires its search item so that typing filters the visible list live.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);

        // The search item's action view is the SearchView itself, fetched through MenuItemCompat
        // by the item id.
        SearchView searchView =(SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.item_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submission to the SearchView's default handling;
                // filtering already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // A fresh list is built on every keystroke from the full master list, so deleting
                // characters widens the results again.
                ArrayList<Word> templist = new ArrayList<>();

                for(Word word:words){
                    // Matching is a case-insensitive substring test on the default translation
                    // only; for example, typing "AB" becomes "ab" and keeps an entry whose
                    // translation lowercases to "xaby".
                    if(word.getDefaultTranslation().toLowerCase().contains(s.toLowerCase())){
                        templist.add(word);
                    }
                }

                // A new adapter replaces the old one, so row positions now follow templist rather
                // than words.
                final WordAdapter adapter = new WordAdapter(PanohDuaActivity.this, R.layout.list_item, templist);
                listview.setAdapter(adapter);

                // The listener must be swapped because position i now refers to the filtered list;
                // if only entries 3 and 7 match, tapping row 1 has to play entry 7, which
                // templist.get(1) returns while words.get(1) would not.
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Same release-then-request cycle as the first listener, so a clip from
                        // before the search is stopped before the new one starts.
                        releaseMediaPlayer();

                        int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        if(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                            // templist is captured by this listener, so each keystroke's listener
                            // plays from the list that its own adapter displays.
                            mMediaPlayer = MediaPlayer.create(PanohDuaActivity.this,templist.get(i).getAudioResourceId());
                            mMediaPlayer.start();
                            mMediaPlayer.setOnCompletionListener(mCompletionListener);
                        }

                    }
                });
                // Returning true marks the text change as handled here.
                return true;
            }
        });


        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Releasing on stop silences the clip and returns focus once the activity is no longer
     * visible, rather than letting playback continue in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        releaseMediaPlayer();
    }

    /**
     * Frees the current player and gives up audio focus; the null check turns repeated calls, such
     * as a completion followed by onStop, into no-ops.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Clearing the field lets later null checks see that no clip is loaded.
            mMediaPlayer = null;

            // Focus is abandoned only when a player existed, which is the only case where focus
            // was granted and a clip created.
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }
    }
}
