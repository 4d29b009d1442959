/*
 * A single Runnable that multiplexes many unrelated jobs: run() switches on the kind fixed at
 * construction and casts payload and target to whatever that branch expects, so a wrong kind and
 * argument pairing only fails with ClassCastException when run. The branches call into a
 * dispatcher's task queue, loader results, an overflow popup, a connection attempt with an
 * optional timeout, a one-shot acknowledgement, and a polling transport's pause, data, error and
 * open events, including a base-64 decoder for binary segments. Kinds 14 and 15 cooperate: 15
 * builds a 14 runnable that reads its callback from the kind-15 instance's payload. Only kind 1
 * reassigns payload, reusing the same object across drained tasks.
 */
package app.dispatch;

import E7.i;

import R5.y_2;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.U_2;

import d9.s_2;

import e8.n_2;

import i5.K_2;

import java.util.Timer;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import k.m_2;

import l.G0;
import l.h_2;

import l5.g_2;
import l5.j_2;
import l5.l_2;
import l5.t_2;

import m6.H_2;

import n5.p_2;

import org.json.JSONArray;

import s1.X_2;
import s1.b0_2;

import z7.E_2;
import z7.Y_2;
import z7.k_2;
import z7.x_2;

/**
 * Runnable whose work is chosen by kind; payload and target are the two values it acts on.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Second operand of the chosen kind; it is final, so a runnable always acts on the object it
     * was built with.
     */
    public final Object target;
    /**
     * Selects the branch in run(); any value outside 0 to 24 falls to the default branch.
     */
    public final int kind;
    /**
     * Left non-final because kind 1 overwrites it with each next task it drains; kind 14 also
     * reads this field from another TaskRunnable.
     */
    public Object payload;


    /**
     * Arguments are stored as given; nothing is checked until run() casts them for the chosen
     * kind.
     */
    public TaskRunnable(int kind, Object payload, Object target){
        this.kind    = kind;
        this.payload = payload;
        this.target  = target;
    }

    // Same as the three-argument form, but takes the target before the payload.
    public TaskRunnable(int kind, Object target, Object payload, boolean targetFirst){
        this.kind    = kind;
        this.target  = target;
        this.payload = payload;
    }

    /**
     * Builds a kind-24 runnable, keeping the view as payload and the animator as target.
     */
    public TaskRunnable(View view, b0_2 ignored, d9.t_2 ignoredInfo, ValueAnimator animator){
        this.kind    = 24;
        this.payload = view;
        this.target  = animator;
    }

    @Override
    public final void run(){
        switch(kind) {
            case 0: {
                // Kind 0 calls C on the k_2 payload with the PolymorphicHolder target; the default
                // branch does the same with a Y_2 target.
                k_2 continuation = (k_2) payload;
                PolymorphicHolder scope   = (PolymorphicHolder) target;
                continuation.C(scope);
                break;
            }
            case 1: {
                // Counts tasks run in this batch so the loop can offer to yield once 16 have run.
                int i = 0;
                while(true) {
                    // A throwing task is passed to E_2.n with V5.i.p and the loop carries on, so
                    // one failure does not stop the drain.
                    try {
                        Runnable task = (Runnable) payload;
                        task.run();
                    }
                    catch (Throwable th) {
                        E_2.n(V5.i.p, th);
                    }

                    final i dispatcher = (i) target;
                    // The dispatcher supplies the next task; null means there is nothing left, and
                    // the runnable returns without yielding.
                    Runnable nextTask = dispatcher.c0();
                    if (nextTask == null) {
                        return;
                    }
                    // The next task is stored in payload so this same runnable can carry it,
                    // whether it runs here or is handed to innerDispatcher.
                    payload = nextTask;
                    i++;
                    // After the 16th task i is 16, so a0() is consulted; for the first 15 tasks
                    // the loop just continues, and since i keeps growing every later task also
                    // consults a0().
                    if(i < 16) continue;
                    // after 16 tasks in a row, hand the loop back to the dispatcher if it asks for it
                    x_2 innerDispatcher = dispatcher.r;
                    if(!innerDispatcher.a0()) continue;
                    // Hands this runnable, whose payload already holds the next task, to
                    // innerDispatcher.Y, then breaks so that task is not also run here.
                    innerDispatcher.Y(dispatcher, this);
                    break;
                }
                break;
            }
            case 2: {
                ((H7.e_2) payload).j((H7.b_2) target, y_2.a);
                break;
            }
            case 3: {
                final S1.a_2 loader = (S1.a_2)target;
                Object data = payload;
                // Kind 3 chooses dispatchOnCancelled or dispatchOnLoadComplete by the loader's r
                // flag; q is set to 3 after either dispatch.
                if(loader.r.get()) {
                    loader.u.dispatchOnCancelled(loader, data);
                } else {
                    loader.u.dispatchOnLoadComplete(loader, data);
                }

                loader.q = 3;
                return;
            }
            case 4: {
                f5.b_2.s((s_2)payload).resumeWith(H_2.l((Exception)target));
                break;
            }
            case 5: {
                h_2 supportMenuInflater = (h_2)target;
                k.h_2 actionView = supportMenuInflater.r;
                if(actionView != null){
                    K_2 actionView_html = actionView.e;
                    if(actionView_html != null){
                        G0 menuCallback = ((ActionMenuView)actionView_html.q).I;
                        if(menuCallback != null){
                            Toolbar toolbar = menuCallback.a;
                            h_2 actionMenuPresent = toolbar.p.H;
                            m_2 openPopup;
                            // Listeners are notified only when the toolbar has no h_2 in p.H, that
                            // h_2 has no G, or G.b() is false.
                            if (actionMenuPresent == null || (openPopup = actionMenuPresent.G) == null || !openPopup.b()) {
                                // Iterating a CopyOnWriteArrayList works on a snapshot, so a
                                // listener may change the list without disturbing this loop.
                                for (s1.m_2 listener : (CopyOnWriteArrayList<s1.m_2>) toolbar.V.b) {
                                    U_2 u_2 = (U_2)listener;
                                    u_2.a.s(actionView);
                                }
                            }
                        }
                    }
                }

                View anchor = supportMenuInflater.v;
                // A null window token means the anchor is not attached to a window, so the popup
                // is neither shown nor recorded in G.
                if(anchor != null && anchor.getWindowToken() != null) {
                    l.e_2 popup = (l.e_2)payload;
                    // When b() is false the popup is opened with d(0, 0, false, false) and stored
                    // in G only if its e is set; when b() is true it is stored without that call.
                    if(!popup.b()) {
                        if (popup.e != null) {
                            popup.d(0, 0, false, false);
                            supportMenuInflater.G = popup;
                        }
                    } else {
                        supportMenuInflater.G = popup;
                    }
                }

                supportMenuInflater.I = null;
                break;
            }
            case 6: {
                final l5.k_2 socket = (l5.k_2)target;
                // The state name is built only when FINE logging is on; any value other than 1, 2
                // or 3 logs as "null".
                if(l5.k_2.G.isLoggable(Level.FINE)){
                    String s = null;
                    switch(socket.F) {
                        case 1: {
                            s = "CLOSED";
                            break ;
                        }
                        case 2: {
                            s = "OPENING";
                            break ;
                        }
                        case 3: {
                            s = "OPEN";
                            break ;
                        }
                    }
                    l5.k_2.G.fine("readyState " + (s != null ? s : "null"));
                }

                // Only a state F that is neither 3 (OPEN) nor 2 (OPENING) starts a new attempt, so
                // running kind 6 again while opening or open does nothing.
                if(socket.F != 3 && socket.F != 2){
                    if(l5.k_2.G.isLoggable(Level.FINE)){
                        l5.k_2.G.fine("opening " + socket.x);
                    }

                    // A new j_2 built from x and A replaces B, then the state becomes 2 (OPENING)
                    // and r is reset to false before any handler is registered.
                    socket.B = new j_2(socket.x, socket.A);
                    final j_2 io = socket.B;
                    socket.F = 2;
                    socket.r = false;
                    // Handlers are subscribed for "transport", "open" and "error"; each l_2 pairs
                    // the engine, an event name and its handler so it can be kept in z.
                    io.W0("transport", new l5.d_2(socket, 0));
                    l5.e_2 openSub = new l5.e_2(this, socket, 0);
                    io.W0("open", openSub);
                    l_2 onOpen = new l_2(io, "open", openSub);
                    l5.e_2 errorSub = new l5.e_2(this, socket, 1);
                    io.W0("error", errorSub);
                    l_2 onErr = new l_2(io, "error", errorSub);
                    // onTimeout is built from the timeout w, the open subscription and the engine.
                    l5.f_2 onTimeout = new l5.f_2(socket.w, onOpen, io);
                    // With w equal to 0, onTimeout goes straight to u5.a_2.a; the branch below
                    // handles every other w.
                    if (socket.w == 0L) {
                        u5.a_2.a(onTimeout);
                    } else {
                        if (socket.w > 0L) {
                            l5.k_2.G.fine(String.format("connection attempt will timeout after %d", socket.w));
                            final Timer timer = new Timer();
                            // Timer.schedule takes its delay in milliseconds, so w = 5000 fires
                            // the g_2 wrapper around onTimeout after five seconds; a negative w
                            // schedules no timer at all.
                            timer.schedule(new g_2(onTimeout, 0), socket.w);
                            socket.z.add(new l5.h_2(timer, 0));
                        }

                        // onOpen and onErr are kept in z alongside any timer wrapper.
                        socket.z.add(onOpen);
                        socket.z.add(onErr);
                        j_2 engine = socket.B;

                        // The n5.g_2 built from the engine B and 1 is passed to u5.a_2.a last,
                        // after the entries are in z.
                        u5.a_2.a(new n5.g_2(engine, 1));
                    }
                }
                break;
            }
            case 7: {
                final l5.s_2 onSubcall = (l5.s_2)target;
                // The shared one-element array makes the ack one-shot: the first run sets sent[0],
                // and later runs on the same l5.s_2 send nothing.
                boolean[] sent = onSubcall.a;
                if (!sent[0]) {
                    sent[0] = true;
                    Object[] args = (Object[])payload;
                    // An empty args array is logged as null rather than as the array.
                    if(t_2.B.isLoggable(Level.FINE)) {
                        t_2.B.fine(
                            String.format(
                                "sending ack %s",
                                args.length != 0 ? args : null
                            )
                        );
                    }

                    // Each argument is appended in order, so the JSON array mirrors args one to
                    // one.
                    JSONArray jsonArgs = new JSONArray();

                    for (Object arg : args) {
                        jsonArgs.put(arg);
                    }

                    // The ack is a t5.d_2 built with 3 and the JSON arguments; its b is copied
                    // from onSubcall.b before it goes out through c.s1.
                    t5.d_2 ack = new t5.d_2(3, jsonArgs);
                    ack.b = onSubcall.b;
                    onSubcall.c.s1(ack);
                }
                break;
            }
            case 8: {
                // Kinds 8 and 9 both wrap the payload in a "message" p5.b_2 and pass it to r1; 8
                // expects a String, 9 a byte array.
                final j_2 polling = (j_2)target;
                String data  = (String)   payload;
                polling.r1(new p5.b_2("message",   data));
                break;
            }
            case 9: {
                final j_2 polling = (j_2)target;
                byte[] data  = (byte[])   payload;
                polling.r1(new p5.b_2("message",   data));
                break;
            }
            case 10: {
                // Kind 10 registers callbacks[0] on the payload for both "upgrade" and
                // "upgradeError"; only the first array element is read.
                m5.a_2[] callbacks = (m5.a_2[]) target;
                final m5.a_2 onTransportUpgrade = callbacks[0];
                n5.m_2 polling_transport = (n5.m_2) payload;
                n5.m_2 polling_writable  = (n5.m_2) payload;
                polling_transport.X0("upgrade",      onTransportUpgrade);
                polling_writable.X0("upgradeError",  callbacks[0]);
                break;
            }
            case 11: {
                final p_2 polling = (p_2) target;
                // Kind 11 writes the packet array through m1 only when state z is 2; any other
                // state throws RuntimeException to whatever runs this task.
                if(polling.z == 2) {
                    polling.m1((p5.b_2[]) payload);
                } else {
                    throw new RuntimeException("Transport not open");
                }
                break;
            }
            case 12: {
                // Kind 12 reads the callback from the K_2 payload's q field and skips delivery of
                // the Typeface target when it is null.
                H2.d_2 fontCallback = (H2.d_2) ((K_2) payload).q;
                if(fontCallback != null){
                    fontCallback.v((Typeface) target);
                }

                break;
            }
            case 13: {
                ((o1.c_2) payload).a(target);
                break;
            }
            case 14: {
                // Kind 14 is built by kind 15 with the transport as payload and the kind-15
                // runnable as target, whose own payload is the F0.y_2 run once paused.
                final o5.b_2 polling = (o5.b_2) payload;
                o5.b_2.D.fine("paused");
                // State 4 is the one kind 18 logs as PAUSED; it is set before the callback runs.
                polling.z = 4;
                final F0.y_2 onPaused = (F0.y_2) ((TaskRunnable) target).payload;
                onPaused.run();
                break;
            }
            case 15: {
                final o5.b_2 polling = (o5.b_2) target;
                // State 4 is set up front, before checking whether polling or writing must finish
                // first.
                polling.z = 4;

                // The four-argument constructor makes this runnable the target, so kind 14 can
                // read this runnable's payload.
                TaskRunnable onPause = new TaskRunnable(14, this, polling, false);

                // Pausing happens at once only when no poll is in progress (C false) and writing
                // is finished (q true).
                if((!polling.C) && polling.q) {
                    onPause.run();
                } else {
                    // onPause runs once every pending event below has fired
                    int[] pending = new int[]{0};
                    // Each awaited event bumps the shared counter: while both polling and writing,
                    // pending[0] reaches 2, with two o5.a_2 callbacks tagged 0 and 1 sharing that
                    // array and onPause.
                    if(polling.C) {
                        o5.b_2.D.fine("we are currently polling - waiting to pause");
                        pending[0]++;
                        n5.m_2 p = polling;
                        o5.a_2 cb = new o5.a_2(
                                pending,
                                onPause,
                                0
                        );

                        p.X0("pollComplete", cb);
                    }
                    if(!polling.q){
                        o5.b_2.D.fine("we are currently writing - waiting to pause");
                        pending[0]++;
                        n5.m_2 p = polling;
                        o5.a_2 cb = new o5.a_2(
                                pending,
                                onPause,
                                1
                        );
                        // Writing is awaited through the "drain" event with the callback tagged 1.
                        p.X0("drain", cb);
                    }
                }


                break;
            }
            case 16: {
                // Kind 16 forwards the first payload element as a "responseHeaders" event on the
                // c_2's b; payload must hold at least one element, as args[0] is read without a
                // check.
                final o5.c_2 polling = (o5.c_2) target;
                o5.e_2 transport = polling.b;
                Object[] args = (Object[]) payload;
                transport.I0("responseHeaders",    args[0]);
                break;
            }
            case 17: {

                Object[] args = (Object[]) payload;
                // Kind 17 uses the first argument as the cause only when it is an Exception;
                // otherwise the "xhr post error" carries null.
                Exception ex = (args.length > 0 && args[0] instanceof Exception)? (Exception)args[0] : null;
                o5.e_2 transport = ((o5.c_2)target).b;
                Logger logger = o5.e_2.E;
                transport.I0("error",         new n5.a_2("xhr post error", ex));

                break;
            }
            case 18: {
                Object[] args = (Object[]) payload;
                // Kind 18 takes the polled text from the first argument; an empty array gives
                // null, handled like empty text.
                String data = args.length > 0 ? (String) args[0] : null;
                final o5.c_2 loadingState = (o5.c_2) target;
                o5.e_2 transport = loadingState.b;

                if(o5.b_2.D.isLoggable(Level.FINE)) {
                    o5.b_2.D.fine("polling got data " + data);
                }

                // Every packet goes through callback.c0; a false return stops processing the
                // remaining segments.
                final K_2 callback = new K_2(transport,17);
                p5.b_2 errorPacket = p5.d_2.c;
                // Null or empty data delivers only the p5.d_2.c error packet.
                if((data==null) || (data.length() == 0)) {
                    callback.c0(errorPacket);
                } else {
                    // Segments are split on the U+001E character; one starting with 'b' is decoded
                    // as base-64 binary, any other is handed to p5.d_2.a.
                    for(String segment : data.split(String.valueOf('\u001e'))){

                        final p5.b_2 packet;
                        if(segment==null) {
                            packet = errorPacket;
                        } else if (segment.charAt(0) == 'b') {
                            // base-64 payload; table entries: -1 = skip, -2 = '='
                            byte[] encoded = segment.substring(1).getBytes();
                            int length = encoded.length;
                            // capacity is an upper bound of three bytes per four characters: a
                            // four-character body reserves 3 bytes, and if it ends in a single '='
                            // only 2 are written and the array is trimmed.
                            int capacity = length * 3 / 4;
                            byte[] decoded = new byte[capacity];
                            int[] table = p5.a_2.c;
                            // 0-3: digits of the current quantum seen, 4: one '=' seen, 5: padding complete
                            int state = 0;
                            int pos = 0;
                            int value = 0;
                            int out = 0;
                            boolean bad = false;
                            while (pos < length) {
                                // The fast path decodes whole quanta without per-digit state; any
                                // negative entry makes value negative, so the loop drops to the
                                // per-digit switch at the same position.
                                if (state == 0) {
                                    // fast path over whole 4-digit quanta
                                    while (pos + 4 <= length) {
                                        value = table[encoded[pos] & 0xff] << 18
                                                | table[encoded[pos + 1] & 0xff] << 12
                                                | table[encoded[pos + 2] & 0xff] << 6
                                                | table[encoded[pos + 3] & 0xff];
                                        if (value < 0) {
                                            break;
                                        }
                                        // Bytes are written high to low: bits 23 to 16, 15 to 8,
                                        // then 7 to 0 of the 24-bit value.
                                        decoded[out + 2] = (byte) value;
                                        decoded[out + 1] = (byte) (value >> 8);
                                        decoded[out] = (byte) (value >> 16);
                                        out += 3;
                                        pos += 4;
                                    }
                                    if (pos >= length) {
                                        break;
                                    }
                                }
                                // The slow path consumes one character at a time; a -1 entry is
                                // skipped in every state, and any other value the current state
                                // does not accept marks the input bad.
                                int digit = table[encoded[pos++] & 0xff];
                                switch (state) {
                                    case 0:
                                        if (digit >= 0) {
                                            value = digit;
                                            state++;
                                        } else if (digit != -1) {
                                            bad = true;
                                        }
                                        break;
                                    case 1:
                                        if (digit >= 0) {
                                            value = value << 6 | digit;
                                            state++;
                                        } else if (digit != -1) {
                                            bad = true;
                                        }
                                        break;
                                    case 2:
                                        if (digit >= 0) {
                                            value = value << 6 | digit;
                                            state++;
                                        } else if (digit == -2) {
                                            // An '=' after two digits leaves 12 bits; value >> 4
                                            // gives the one byte, and a second '=' is then
                                            // required (state 4).
                                            decoded[out++] = (byte) (value >> 4);
                                            state = 4;
                                        } else if (digit != -1) {
                                            bad = true;
                                        }
                                        break;
                                    case 3:
                                        if (digit >= 0) {
                                            value = value << 6 | digit;
                                            decoded[out + 2] = (byte) value;
                                            decoded[out + 1] = (byte) (value >> 8);
                                            decoded[out] = (byte) (value >> 16);
                                            out += 3;
                                            state = 0;
                                        } else if (digit == -2) {
                                            // An '=' after three digits leaves 18 bits; value >>
                                            // 10 and value >> 2 give two bytes and padding is
                                            // complete (state 5).
                                            decoded[out + 1] = (byte) (value >> 2);
                                            decoded[out] = (byte) (value >> 10);
                                            out += 2;
                                            state = 5;
                                        } else if (digit != -1) {
                                            bad = true;
                                        }
                                        break;
                                    case 4:
                                        if (digit == -2) {
                                            state++;
                                        } else if (digit != -1) {
                                            bad = true;
                                        }
                                        break;
                                    case 5:
                                        // After complete padding, anything but a skipped character
                                        // is an error.
                                        if (digit != -1) {
                                            bad = true;
                                        }
                                        break;
                                }
                                if (bad) {
                                    break;
                                }
                            }
                            // Input may end without padding: 2 or 3 leftover digits still yield 1
                            // or 2 bytes, while a lone digit (state 1) or a single '=' awaiting
                            // its pair (state 4) is rejected.
                            if (!bad) {
                                if (state == 2) {
                                    decoded[out++] = (byte) (value >> 4);
                                } else if (state == 3) {
                                    decoded[out++] = (byte) (value >> 10);
                                    decoded[out++] = (byte) (value >> 2);
                                } else if (state == 1 || state == 4) {
                                    bad = true;
                                }
                            }
                            if (bad) {
                                // A malformed segment throws out of run(), so later segments and
                                // the pollComplete handling below are skipped.
                                throw new IllegalArgumentException("bad base-64");
                            }
                            // decoded is copied to an exact-length array whenever padding or
                            // skipped characters left it short of capacity.
                            if (out != capacity) {
                                byte[] trimmed = new byte[out];
                                System.arraycopy(decoded, 0, trimmed, 0, out);
                                decoded = trimmed;
                            }
                            packet = new p5.b_2("message", decoded);
                        } else {
                            packet = p5.d_2.a(segment);
                        }

                        // A packet equal in type and data to the error packet is delivered and
                        // ends the loop, ignoring later segments.
                        if (errorPacket.a.equals(packet.a) && ((String) errorPacket.b).equals(packet.b)) {
                            callback.c0(errorPacket);
                            break;
                        }

                        if(!callback.c0(packet)){
                            break;
                        }
                    }
                }

                // Unless the state is 3 (CLOSED), C is cleared and "pollComplete" is emitted;
                // state 2 (OPEN) then calls n1, and any other state only logs when FINE is on.
                if (transport.z != 3) {
                    transport.C = false;
                    transport.I0("pollComplete", new Object[0]);
                    if(transport.z == 2){
                        transport.n1();
                    } else if (o5.b_2.D.isLoggable(Level.FINE)) {
                        StringBuilder sb = new StringBuilder();
                        String s = null;
                        switch(transport.z) {
                            case 2: {
                                s = "OPEN";
                                break;
                            }
                            case 3: {
                                s = "CLOSED";
                                break;
                            }
                            case 1:{
                                s = "OPENING";
                                break;
                            }
                            case 4:{
                                s = "PAUSED";
                            }
                        }

                        sb.append(s != null ? s : "null");
                        sb.append('\'');
                        o5.b_2.D.fine("ignoring poll - transport state \'" + sb);
                    }
                }

                break;
            }
            case 19: {
                final Object[] args = (Object[])  payload;
                // Kind 19 mirrors kind 17, but with the "xhr poll error" message.
                Exception ex = (args.length > 0 && args[0] instanceof Exception)? (Exception)args[0] : null;
                o5.c_2 xhr = (o5.c_2) target;

                o5.e_2 polling_xhr  = xhr.b;
                Logger polling_xhr_log = o5.e_2.E;
                polling_xhr.I0("error", new n5.a_2("xhr poll error", ex));
                break;

            }
            case 20: {
                // Kind 20 emits "responseHeaders" with the TreeMap payload, then sets z to 2 and q
                // to true before emitting "open", so "open" listeners see the updated state.
                final K_2 pollXhr = (K_2) target;
                final o5.f_2 pollingXhr = (o5.f_2)pollXhr.q;
                Object[] params = new Object[]{(TreeMap)payload};
                pollingXhr.I0("responseHeaders", params);
                pollingXhr.z = 2;
                pollingXhr.q = true;
                pollingXhr.I0("open");
                break;
            }
            case 21: {
                K_2 pollXhr = (K_2) target;
                Logger logger = o5.f_2.D;

                o5.f_2 webSocket = (o5.f_2) pollXhr.q;
                // Kind 21 parses the String payload with p5.d_2.a and emits the result as a
                // "packet" event on the o5.f_2 held in the K_2's q.
                Object npayload = p5.d_2.a((String) payload);
                webSocket.I0("packet", npayload);

                break;
            }
            case 22: {
                K_2 pollXhr = (K_2) target;

                // Kind 22 takes bytes from the n_2 payload's q() and emits them as a binary
                // "message" packet.
                byte[] data = ((n_2) payload).q();
                Logger logger = o5.f_2.D;
                o5.f_2 webSocket = (o5.f_2) pollXhr.q;
                l5.n_2 parser = p5.d_2.a;
                p5.b_2 npayload = new p5.b_2("message", data);
                Object[] params = ((Object[])new Object[]{npayload});
                webSocket.I0("packet", params);

                break;
            }
            case 23: {
                K_2 pollXhr = (K_2) target;

                // Kind 23 wraps the Exception payload in an n5.a_2 with the message "websocket
                // error" and emits it as "error".
                final Object[] params = new Object[]{(Exception) payload};
                Logger logger = o5.f_2.D;
                o5.f_2 ws = (o5.f_2) pollXhr.q;
                Object[] npayload = new Object[]{new n5.a_2( "websocket error", (Exception)params[0])};
                ws.I0(   "error",  npayload    );
                break;
            }
            case 24:
                // Kind 24 calls X_2.g on the view before starting the animator.
                X_2.g((View) payload);
                ((ValueAnimator)target).start();
                break;
            default:{
                // Any kind not listed runs like kind 0, except the target is cast to Y_2.
                k_2 continuation = (k_2) payload;
                Y_2 scope   = (Y_2) target;
                continuation.C(scope);
            }
        }
    }
}
