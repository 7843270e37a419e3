// Stand-in server module (stubs/). My bookings and chat: pages of the user's bookings, changes to one, messages with its driver.
const { db, rest, events, push, now } = require('./core');

const current = book => book.status === 'pending' || book.status === 'booked';
const own = (bookId, userId) => { const book = db.bookings[bookId]; return book && book.userId === userId && book; };

// Current bookings soonest first, past ones latest first.
events.gListBooking = ({ limit, skip, isFirstPage }, userId) => ({
  returnCode: 200, isFirstPage, skip,
  books: Object.values(db.bookings).filter(book => book.userId === userId && current(book) === isFirstPage)
    .sort((a, b) => (isFirstPage ? 1 : -1) * a.pickupTime.localeCompare(b.pickupTime)).slice(skip, skip + limit),
});

// A change to a current booking of the user; the reply is the booking as it is now.
const change = apply => ({ bookId, ...data }, userId) => {
  const book = own(bookId, userId);
  if (!book || !current(book)) return { returnCode: 404, message: 'This booking can no longer be changed' };
  apply(book, data);
  return { returnCode: 200, book };
};
events.cancelBook = change(book => { book.status = 'canceled'; });
events.editBook = change((book, data) => { for (const key of ['destination', 'note']) if (key in data) book[key] = data[key]; });
events.wrongPassenger = change(book => { book.wrongPassenger = true; });

// The passenger's message: kept and answered with status 1 (sent), or 0 when no driver can read it.
events.chat = ({ id, bookId, message }, userId) => {
  const book = own(bookId, userId);
  const sent = !!(book && book.driverUserId && current(book));
  const reply = { id, bookId, isSender: true, message, time: now(), status: sent ? 1 : 0 };
  if (sent) (book.messages = book.messages || []).push(reply);
  return reply;
};

// The driver's message for a booking, pushed to its passenger.
rest['POST /admin/chat'] = ({ bookId, message }) => {
  const book = db.bookings[bookId];
  if (!book) return { returnCode: 404 };
  const chat = { id: `driver-${bookId}-${Date.now()}`, bookId: String(bookId), isSender: false, message, time: now(), status: 1 };
  (book.messages = book.messages || []).push(chat);
  push(book.userId, 'chat', chat);
  return { returnCode: 200 };
};
